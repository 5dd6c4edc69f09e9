/*
 * Hands each call straight to AnalyticsSink with its name, plus params for logEvent; instance
 * returns this object itself.
 */
package app.report

import app.core.internal.common.AnalyticsSink

/**
 * 按事件名上报
 */
object EventReporter {

    @JvmStatic
    val instance: EventReporter
        get() = this

    @JvmStatic
    fun report(name: String) = AnalyticsSink.report(name)

    @JvmStatic
    fun onEvent(name: String) = AnalyticsSink.onEvent(name)

    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>?) = AnalyticsSink.logEvent(name, params)
}
