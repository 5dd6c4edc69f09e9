/*
 * A level is loggable when it is at or above xlog's current level.
 */
package app.log.level

import com.tencent.mars.xlog.Log

object LogConfig {
    @JvmStatic
    fun isLoggable(level: Int): Boolean = level >= Log.getLogLevel()
}
