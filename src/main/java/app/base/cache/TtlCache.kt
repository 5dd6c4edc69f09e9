package app.base.cache

/** Holds one value for [ttlMillis] after it is set; after that [get] gives null. */
class TtlCache<T>(private val ttlMillis: Long) {
    private var value: T? = null
    private var setAt = 0L

    fun get(): T? = value?.takeIf { System.currentTimeMillis() - setAt < ttlMillis }

    fun set(value: T) {
        this.value = value
        setAt = System.currentTimeMillis()
    }
}
