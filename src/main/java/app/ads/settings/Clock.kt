/*
 * Callable that returns the Long given to its constructor on every call.
 */
package app.ads.settings

import java.util.concurrent.Callable

class Clock<V>(@JvmField val value: Long) :
    Callable<Long> {
    override fun call(): Long {
        return value
    }
}
