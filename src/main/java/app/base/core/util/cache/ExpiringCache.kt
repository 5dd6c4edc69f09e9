package app.base.core.util.cache

/** Holds one value for [ttlMillis] after it was put ([value] and [timestamp] may also be set directly). */
class ExpiringCache<T>(private val ttlMillis: Long) {
    var value: T? = null
    var timestamp = 0L

    @Synchronized
    fun get(): T? = value?.takeIf { System.currentTimeMillis() - timestamp < ttlMillis }

    @Synchronized
    fun set(value: T) {
        this.value = value
        timestamp = System.currentTimeMillis()
    }
}
