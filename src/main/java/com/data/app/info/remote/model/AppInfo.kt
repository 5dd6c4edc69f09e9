/*
 * Keeps the reason for the last configuration failure in a volatile shared instance, so a
 * replacement made on one thread is seen by readers on any thread.
 */
package com.data.app.info.remote.model

/**
 * 应用信息：上次配置失败的原因（没有失败时为 null）
 */
class AppInfo(private val reason: String?) {

    fun reason(): String? = reason

    companion object {
        @Volatile
        @JvmField
        var current = AppInfo(null)

        @JvmStatic
        fun get() = current
    }
}
