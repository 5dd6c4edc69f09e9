package app.core.internal.common.cache

import app.time.sync.TimeValidator

/**
 * 本地存储还没读完时保持有效，并再排一次读取；读完即过期
 */
class ReloadTask : TimeValidator {
    override fun isValid(timeMs: Long): Boolean {
        if (CacheLoader.readySignal.fired) return false
        CacheLoader.scheduleLoad(0L)
        return true
    }
}
