/*
 * Supplies WorkManager configuration: defaultProfile returns Log.INFO, and createConfig builds a
 * Configuration whose minimum logging level is the given level.
 */
package app.sdk.base.lib.util.device

import android.util.Log
import androidx.work.Configuration

/**
 * 后台任务（WorkManager）的配置
 */
object AppBootstrap {

    @JvmStatic
    fun defaultProfile(): Int = Log.INFO

    @JvmStatic
    fun createConfig(logLevel: Int): Configuration =
        Configuration.Builder().setMinimumLoggingLevel(logLevel).build()
}
