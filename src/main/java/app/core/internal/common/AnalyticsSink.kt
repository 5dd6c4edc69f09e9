/*
 * Single entry point for analytics events. The onEvent, logEvent, report, track, send, record and
 * log overloads all reach post, which turns each parameter value into a string, appends the event
 * to an in-memory list and hands it to EventLogger. DEFAULT, instance, handler, reporter and
 * Shared are all this same object, exposed as Java fields.
 */
package app.core.internal.common

import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 统计事件的出口：记下每个事件，并交给 [EventLogger] 分发给已注册的上报器
 */
object AnalyticsSink {

    const val LABEL = "label"

    @JvmField
    val DEFAULT = this

    @JvmField
    val instance = this

    @JvmField
    val handler = this

    @JvmField
    val reporter = this

    @JvmField
    val Shared = this

    /** 已上报的事件：事件名和参数 */
    @JvmField
    val events: MutableList<Pair<String, Map<String, String>>> = CopyOnWriteArrayList()

    /** 随事件一起记下的应用信息 */
    @JvmField
    val appInfo = AppInfo()

    class AppInfo {
        @JvmField
        val values: MutableMap<String, Long> = HashMap()

        fun setLong(key: String, value: Long) {
            values[key] = value
        }
    }

    @JvmStatic
    @JvmOverloads
    fun onEvent(name: String, params: Map<String, Any?>? = null) = post(name, params)

    /** 带标签的事件 */
    @JvmStatic
    fun onEvent(name: String, label: String) = post(name, mapOf(LABEL to label))

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Map<String, Any?>? = null) = post(name, params)

    @JvmStatic
    fun logEvent(name: String, params: Bundle?) =
        post(name, params?.keySet()?.associateWith { params.get(it) })

    @JvmStatic
    fun trackEvent(name: String) = post(name, null)

    @JvmStatic
    @JvmOverloads
    fun report(name: String, params: Map<String, Any?>? = null) = post(name, params)

    @JvmStatic
    fun log(name: String) = post(name, null)

    @JvmStatic
    @JvmOverloads
    fun track(name: String, params: Map<String, Any?>? = null) = post(name, params)

    @JvmStatic
    @JvmOverloads
    fun send(name: String, params: Map<String, Any?>? = null) = post(name, params)

    @JvmStatic
    @JvmOverloads
    fun record(name: String, params: Map<String, Any?>? = null) = post(name, params)

    @JvmStatic
    fun logError(tag: String) {
        EventLogger.logError(tag)
    }

    /** 清除该名字的事件 */
    @JvmStatic
    fun clearEvents(name: String) {
        events.removeAll { it.first == name }
    }

    private fun post(name: String, params: Map<String, Any?>?) {
        // A null map posts no parameters. Any?.toString turns null into "null", so mapOf("n" to 3,
        // "x" to null) becomes {n="3", x="null"}.
        val values = params.orEmpty().entries.associate { it.key to it.value.toString() }
        events.add(name to values)
        EventLogger.dispatchEvent(name, values)
    }
}

/** 以该字符串为事件名上报 */
fun String.log(params: Map<String, Any?>?) = AnalyticsSink.logEvent(this, params)
