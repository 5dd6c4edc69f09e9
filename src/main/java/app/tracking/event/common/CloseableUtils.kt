package app.tracking.event.common

import app.core.internal.common.AnalyticsSink

/** Reports a finished step as an analytics event. */
object CloseableUtils {
    fun close(event: String) = AnalyticsSink.logEvent(event)
}
