/*
 * A shared instance sends one tab_show analytics event per call, carrying the tab type and the
 * ready flag.
 */
package com.tz.gg.kits.newtab

import android.content.Context
import app.core.internal.common.AnalyticsSink

/**
 * 标签展示的统计：每次选中（或标签就绪）上报标签类型
 */
class TabTracker {

    fun track(context: Context, type: Int, ready: Boolean) {
        AnalyticsSink.onEvent("tab_show", mapOf("type" to type, "ready" to ready))
    }

    companion object {
        val instance = TabTracker()
    }
}
