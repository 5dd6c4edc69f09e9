/*
 * Stays valid until the cache signal fires; compareAndSet lets only the first isValid call
 * schedule the load, with no delay.
 */
package app.core.internal.common.cache

import app.time.sync.TimeValidator
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 本地存储还没读完时保持有效，并只排一次读取；读完即过期
 */
class ReloadTask : TimeValidator {
    private val loadScheduled = AtomicBoolean(false)

    override fun isValid(timeMs: Long): Boolean {
        if (CacheLoader.readySignal.fired) return false
        if (loadScheduled.compareAndSet(false, true)) CacheLoader.scheduleLoad(0L)
        return true
    }
}
