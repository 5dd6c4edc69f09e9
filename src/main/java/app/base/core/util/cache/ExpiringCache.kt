package app.base.core.util.cache

/** Holds one value for [ttlMillis] after it was put. */
class ExpiringCache<T>(private val ttlMillis: Long) {
    private var value: T? = null
    private var time = 0L

    @Synchronized
    fun get(): T? = value?.takeIf { System.currentTimeMillis() - time < ttlMillis }

    @Synchronized
    fun set(value: T) {
        this.value = value
        time = System.currentTimeMillis()
    }
}
