/*
 * Callable that returns the Int given to its constructor on every call.
 */
package app.ads.settings

import java.util.concurrent.Callable

class ClickHelper<V>(@JvmField val value: Int) :
    Callable<Int> {
    override fun call(): Int {
        return value
    }
}
