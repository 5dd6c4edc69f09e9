/*
 * Maps category names to validators. Registering a name replaces any earlier validator for it and
 * enqueues OnlineTimeWork with an argument of 0.
 */
package app.time.sync

import java.util.concurrent.ConcurrentHashMap
import com.tz.gg.appproxy.online.OnlineTimeWork
import app.base.di.AppComponentHolder

object TimeValidatorRegistry {
    @JvmField
    val validators = ConcurrentHashMap<String, TimeValidator>()

    /**
     * Returns the same live map as validators, not a copy.
     */
    val items: ConcurrentHashMap<String, TimeValidator> get() = validators

    @JvmStatic
    fun register(category: String, validator: TimeValidator) {
        validators[category] = validator
        OnlineTimeWork.enqueue(AppComponentHolder.baseAppComponent.appContext, 0L)
    }
}
