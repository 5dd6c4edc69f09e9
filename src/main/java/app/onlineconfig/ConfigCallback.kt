/*
 * Logs one decoded message to AnalyticsSink each time it receives a Disposable, which it otherwise
 * ignores.
 */
package app.onlineconfig

import app.core.internal.common.AnalyticsSink
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

object ConfigCallback : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        AnalyticsSink.log(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 189))
    }
}
