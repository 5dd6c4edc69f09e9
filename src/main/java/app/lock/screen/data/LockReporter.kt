/*
 * Both methods forward to AnalyticsSink.report; reportEvent calls its overload that takes only the
 * name.
 */
package app.lock.screen.data

import app.core.internal.common.AnalyticsSink

/**
 * 锁屏页的事件上报
 */
object LockReporter {
    @JvmStatic
    fun report(name: String, params: Map<String, Any?>?) = AnalyticsSink.report(name, params)

    @JvmStatic
    fun reportEvent(name: String) = AnalyticsSink.report(name)
}
