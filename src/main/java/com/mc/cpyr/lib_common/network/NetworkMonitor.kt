/*
 * Reports network availability by reading NetworkState.isConnected on every access.
 */
package com.mc.cpyr.lib_common.network

/**
 * 网络是否可用（同 [NetworkState]）
 */
object NetworkMonitor {
    val isAvailable: Boolean
        get() = NetworkState.isConnected
}
