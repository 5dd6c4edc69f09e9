/*
 * Holds at most one AppContext; register succeeds only for the first caller and returns false
 * afterwards.
 */
package app.state

import java.util.concurrent.atomic.AtomicReference

object InstanceHolder {

    private val current = AtomicReference<AppContext>()

    fun register(instance: AppContext): Boolean {
        return current.compareAndSet(null, instance)
    }

}
