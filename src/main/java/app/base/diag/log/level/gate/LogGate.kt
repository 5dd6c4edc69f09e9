/*
 * Allows a level when it is at or above the logger's current level, read on each call.
 */
package app.base.diag.log.level.gate

import com.tencent.mars.xlog.Log

object LogGate {
    @JvmStatic
    fun isEnabled(level: Int): Boolean = level >= Log.getLogLevel()
}
