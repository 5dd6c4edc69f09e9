/*
 * Sends each log line to VLog.print, appending the throwable's stack trace on a new line when one
 * is given.
 */
package core.sdk.ad.log

import android.util.Log
import app.log.LogSink
import com.common.lib.core.log.xlog.VLog

/**
 * 把 [app.log.LogHelper] 的日志写进 xlog
 */
class SdkLogger : LogSink {
    override fun log(priority: Int, tag: String, message: String, error: Throwable?) {
        VLog.print(priority, tag, if (error == null) message else message + "\n" + Log.getStackTraceString(error))
    }
}
