package app.ads.network

/**
 * Generic container containing a single value with version information.
 */
class CacheEntry<T> {
    @o0oooO0o.o00o0o00.o0OOoOo0.oO0ooO0o.o00o0oOO("res")
    private var value: T? = null

    @o0oooO0o.o00o0o00.o0OOoOo0.oO0ooO0o.o00o0oOO("version")
    private var version: String = ""

    fun getValue(): T? = value
}
