/*
 * Fans each event and error out to every registered Reporter, and is itself a Reporter so it can
 * be passed wherever one is expected. Listeners live in a copy-on-write list, so forwarding
 * iterates a snapshot even while reporters are being added. The log, track, onEvent and d helpers
 * skip the listeners entirely and hand the call straight to AnalyticsSink.
 */
package app.core.internal.common

import app.base.log.LogFacade
import app.kits.tab.router.Reporter
import app.strings.codec.impl.decoder.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList

internal object EventLogger : Reporter {

    @JvmField
    val listeners: MutableList<Reporter> = CopyOnWriteArrayList()

    @JvmStatic
    fun dispatchEvent(event: String, params: Map<String, String>) {
        listeners.forEach { it.logEvent(event, params) }
    }

    override fun logEvent(name: String, params: Map<String, String>) {
        listeners.forEach { it.logEvent(name, params) }
    }

    fun addReporter(appReporter: Reporter) {
        // 已有监听器的类型能接收该实例时不再重复添加
        if (listeners.none { it.javaClass.isInstance(appReporter) }) {
            listeners.add(appReporter)
        } else {
            LogFacade.log(StringDecoder.decode(byteArrayOf(), 192) + appReporter.javaClass + "}")
        }
    }

    override fun logError(tag: String) {
        listeners.forEach { it.logError(tag) }
    }

    val instance: EventLogger
        get() = this

    fun log(name: String) = AnalyticsSink.log(name)

    fun log(name: String, label: String) = AnalyticsSink.onEvent(name, label)

    fun log(name: String, params: Map<String, Any?>?) = AnalyticsSink.logEvent(name, params)

    fun logEvent(name: String) = AnalyticsSink.logEvent(name)

    fun logFlowEvent(name: String, params: Map<String, Any?>?) = AnalyticsSink.logEvent(name, params)

    fun onEvent(name: String, params: Map<String, Any?>?) = AnalyticsSink.onEvent(name, params)

    fun track(name: String) = AnalyticsSink.track(name)

    fun d(name: String) = AnalyticsSink.logEvent(name)
}
