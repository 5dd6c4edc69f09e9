/*
 * Forwards an event name and optional params to AnalyticsSink, and can be called statically from
 * Java.
 */
package com.tz.gg.stat

import app.core.internal.common.AnalyticsSink

object StatTracker {
    @JvmStatic
    fun event(name: String, params: Map<String, Any?>?) = AnalyticsSink.logEvent(name, params)
}
