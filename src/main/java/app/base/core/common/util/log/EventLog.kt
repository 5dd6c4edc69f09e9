/*
 * Passes the event name straight to AnalyticsSink.record; @JvmStatic lets Java call it statically.
 */
package app.base.core.common.util.log

import app.core.internal.common.AnalyticsSink

object EventLog {
    @JvmStatic
    fun record(name: String) = AnalyticsSink.record(name)
}
