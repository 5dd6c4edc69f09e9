/*
 * Checks connectivity on every read through the application context's ConnectivityManager; the
 * other two properties are aliases of isConnected.
 */
package com.mc.cpyr.lib_common.network

import android.content.Context
import android.net.ConnectivityManager
import app.base.di.AppComponentHolder

/**
 * 当前是否有可用的网络连接
 */
object NetworkState {

    @Suppress("DEPRECATION")
    val isConnected: Boolean
        get() {
            // A missing service, no active network or a network that is not connected all give
            // false; only a connected active network gives true.
            val manager = AppComponentHolder.baseAppComponent.context()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return manager?.activeNetworkInfo?.isConnected == true
        }

    // the names the game pages and award dialogs read it under
    val isAvailable: Boolean get() = isConnected
    val networkAvailable: Boolean get() = isConnected
}
