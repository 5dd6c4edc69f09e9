/*
 * Stores callbacks keyed by hash code under one lock and skips any key already present. It hands
 * each stored callback to a Consumer, printing and skipping exceptions.
 */
package app.ui.web.host.callbacks

import android.util.ArrayMap
import androidx.core.util.Consumer

/**
 * 管理回调的注册，并通过 Consumer 逐个分发给已注册的回调
 */
class CallbackRegistry<CB : Any> {

    private val callbacks = ArrayMap<Int, CB>()

    fun register(callback: CB) {
        synchronized(callbacks) {
            // Two distinct callbacks with equal hash codes keep only the first one registered.
            val key = callback.hashCode()
            if (!callbacks.containsKey(key)) {
                callbacks[key] = callback
            }
        }
    }

    /** A copy of the registered callbacks. */
    fun batch(): List<CB> = synchronized(callbacks) { ArrayList(callbacks.values) }

    /**
     * The lock is held for the whole loop, so registration from other threads waits until every
     * callback has been called.
     */
    fun dispatch(tracker: Consumer<CB>) {
        synchronized(callbacks) {
            val size = callbacks.size
            for (i in 0 until size) {
                val callback = callbacks.valueAt(i)
                try {
                    tracker.accept(callback)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
