/*
 * post hands value to the given StateHolder's onNext and returns whatever onNext returns.
 */
package app.shared.ui.res.image.lookup

import support.state.StateHolder

/** 向状态投递一个新值 */
object DrawableLookup {
    @JvmStatic
    fun <T> post(state: StateHolder<T>, value: T) = state.onNext(value)
}
