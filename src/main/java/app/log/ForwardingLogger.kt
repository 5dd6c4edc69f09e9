/*
 * Routes log calls through one lazily created shared instance to the sink stored in its held
 * value, dropping them when disabled or when no sink is set.
 */
package app.log

import app.model.store.local.ValueHolder

class ForwardingLogger : ValueHolder<LogSink?>(), LogSink {
    @JvmField
    var enabled: Boolean = true

    var delegate: LogSink?
        get() = value
        set(sink) {
            value = sink
        }

    override fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
        if (!enabled) {
            return
        }
        // With no sink stored, the safe call skips the call, so the record is lost.
        value?.log(level, tag, message, throwable)
    }

    companion object {
        val instance: ForwardingLogger by lazy {
            ForwardingLogger()
        }
    }
}
