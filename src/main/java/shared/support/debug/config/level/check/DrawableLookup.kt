/*
 * isLoggable compares a level with xlog's current level, where an equal level counts as loggable;
 * show forces a view to VISIBLE.
 */
package shared.support.debug.config.level.check

import com.tencent.mars.xlog.Log

/**
 * 该级别（xlog 级别）的日志是否输出
 */
object DrawableLookup {
    @JvmStatic
    fun isLoggable(level: Int): Boolean = level >= Log.getLogLevel()

    @JvmStatic
    fun show(view: android.view.View) {
        view.visibility = android.view.View.VISIBLE
    }
}
