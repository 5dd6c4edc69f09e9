/*
 * Forwards log lines to xlog by priority while holding the read side of IMPL_LOCK. Printing
 * threads can run together, but all of them wait while any thread holds the write lock. Loggers
 * come straight from the log facade.
 */
package com.common.lib.core.log.xlog

import android.util.Log as ALog
import app.base.log.LogFacade
import com.tencent.mars.xlog.Log
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read

/**
 * xlog 的写入实现；转储日志时持有 [IMPL_LOCK] 的写锁停写
 */
object VLog {

    @JvmField
    val IMPL_LOCK = ReentrantReadWriteLock()

    /** 重新打开 xlog 输出 */
    @JvmStatic
    val appenderReopenTask: Runnable?
        get() = LogFacade.processNameResolver

    @JvmStatic
    fun getLogger(tag: String): LogFacade.Logger = LogFacade.getLogger(tag)

    @JvmStatic
    fun scoped(tag: String): LogFacade.Logger = LogFacade.getLogger(tag)

    @JvmStatic
    fun print(priority: Int, tag: String, msg: String) {
        IMPL_LOCK.read {
            // The assert level and any unlisted priority value fall through to the error level.
            when (priority) {
                ALog.VERBOSE -> Log.v(tag, msg)
                ALog.DEBUG -> Log.d(tag, msg)
                ALog.INFO -> Log.i(tag, msg)
                ALog.WARN -> Log.w(tag, msg)
                else -> Log.e(tag, msg)
            }
        }
    }
}
