package app.ads.network

/**
 * Generic container containing a single value with version information.
 */
class CacheEntry<T> {
    @com.google.gson.annotations.SerializedName("res")
    private var value: T? = null

    @com.google.gson.annotations.SerializedName("version")
    private var version: String = ""

    fun getValue(): T? = value
}
