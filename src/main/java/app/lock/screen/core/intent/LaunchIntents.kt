/*
 * getSource gives an empty string for a null intent or a missing extra.
 */
package app.lock.screen.core.intent

import android.content.Intent

/**
 * 锁屏页启动 Intent 的参数
 */
object LaunchIntents {
    const val EXTRA_SOURCE = "lock_source"

    @JvmStatic
    fun getSource(intent: Intent?): String = intent?.getStringExtra(EXTRA_SOURCE) ?: ""
}
