package app.kits.tab.router

import app.core.internal.common.AnalyticsSink

interface Reporter {
    fun logError(str: String)
    fun logEvent(event: String, map: Map<String, String>)

    companion object {
        @JvmStatic
        fun logEvent(name: String) = AnalyticsSink.logEvent(name)
    }
}
