/*
 * Sends startup events through a replaceable DefaultTrackSender. track sends no parameters, and
 * setSender swaps the sender for all later calls.
 */
package app.core.internal.common

import app.core.internal.common.track.DefaultTrackSender

/**
 * 启动流程的事件上报，经设置的发送器发出
 */
object EventReporter {

    private var sender = DefaultTrackSender()

    @JvmStatic
    fun setSender(sender: DefaultTrackSender) {
        this.sender = sender
    }

    @JvmStatic
    fun track(name: String) = sender.send(name, emptyMap())

    @JvmStatic
    fun trackWithParams(name: String, params: Map<String, String>) = sender.send(name, params)
}
