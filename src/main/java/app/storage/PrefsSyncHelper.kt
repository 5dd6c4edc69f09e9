/*
 * Sends scene data or scene config strings to analytics. Each method builds a parameter map with
 * EventHelper, also stores the raw value under an extra key, then hands the map off through
 * AnalyticsSink.DEFAULT.
 */
package app.storage

import android.content.Context
import app.base.di.AppComponentHolder
import app.core.internal.common.AnalyticsSink
import app.util.codec.text.keys.KeyDecoder
import app.util.event.report.EventHelper
import text.codec.TextDecoder

/**
 * 把传入的值放进参数 map，再交给 [AnalyticsSink] 处理
 */
object PrefsSyncHelper {

    private fun getContext(): Context = AppComponentHolder.baseAppComponent.appContext()

    fun pushSceneData(sceneData: String) {
        val params = EventHelper.createParams(byteArrayOf(), 0xB3, sceneData)
        // The value is added again under its own key after createParams, so the map carries it
        // explicitly.
        params[TextDecoder.decode(byteArrayOf(), 0xA9)] = sceneData
        EventHelper.reportEvent(byteArrayOf(), 0x30, AnalyticsSink.DEFAULT, params)
    }

    fun pushSceneConfig(sceneConfig: String) {
        val params = EventHelper.createParams(byteArrayOf(), 0x1F, sceneConfig)
        params[KeyDecoder.decode(byteArrayOf(), 0xE9)] = sceneConfig
        // Unlike pushSceneData, this goes through trackEvent rather than reportEvent.
        EventHelper.trackEvent(byteArrayOf(), 0x4A, AnalyticsSink.DEFAULT, params)
    }
}
