package app.onlineconfig

import app.core.internal.common.AnalyticsSink
import io.reactivex.rxjava3.disposables.Disposable as OOOO0O0
import io.reactivex.rxjava3.functions.Consumer as oO00ooOo

object ConfigCallback : oO00ooOo<OOOO0O0> {
    override fun accept(t: OOOO0O0) {
        AnalyticsSink.log(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 189))
    }
}
