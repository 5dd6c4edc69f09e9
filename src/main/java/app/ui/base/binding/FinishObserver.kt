/*
 * Passes the Boolean event value to a helper check and finishes the host activity only when that
 * check returns true.
 */
package app.ui.base.binding

import o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o
import androidx.lifecycle.Observer

/**
 * 事件监听
 */
class FinishObserver<T>(val host: BaseBindingActivity<*, *>) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        if (oO0ooO0o.ooO0o00(byteArrayOf(-100, -24), 245, t as Boolean?)) {
            host.finish()
        }
    }
}
