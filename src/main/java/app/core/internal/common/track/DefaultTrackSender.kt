/*
 * Forwards an event name and its string parameters straight to AnalyticsSink.logEvent.
 */
package app.core.internal.common.track

import app.core.internal.common.AnalyticsSink

/**
 * 把事件交给 [AnalyticsSink]
 */
class DefaultTrackSender {
    fun send(name: String, params: Map<String, String>) = AnalyticsSink.logEvent(name, params)
}
