/*
 * run() installs Xlog as the Log implementation, then opens an asynchronous appender with cacheDir
 * as the cache directory and filesDir as the log directory. It finally sets console output. The
 * log level and console output both follow the single debug flag.
 */
package app.ui.web.host.support.logging

import android.app.Application
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog

/**
 * 为当前进程打开 xlog：日志写入 filesDir 下的 <logName>_<日期>.xlog；
 * debug（外部缓存标记存在）时记录 debug 级别并输出到控制台
 */
class ProcessNameResolver(
    private val application: Application,
    private val logName: String,
    private val debug: Boolean
) : Runnable {

    override fun run() {
        Log.setLogImp(Xlog())
        Log.appenderOpen(
            if (debug) Xlog.LEVEL_DEBUG else Xlog.LEVEL_INFO,
            Xlog.AppednerModeAsync,
            application.cacheDir.absolutePath,
            application.filesDir.absolutePath,
            logName,
            0
        )
        Log.setConsoleLogOpen(debug)
    }
}
