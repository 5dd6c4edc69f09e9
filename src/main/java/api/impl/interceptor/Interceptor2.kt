package api.impl.interceptor

import app.cleanup.menu.model.MenuItem

/**
 * Interface for interceptors that handle a [MenuItem] as one link of a [Chain].
 */
interface Interceptor2 {
    /**
     * Handles the request of the given [Chain].
     */
    @Throws(Exception::class)
    fun intercept(chain: Chain)

    /**
     * A chain of [Interceptor2]s; [index] is the interceptor that runs next.
     */
    class Chain(
        @JvmField var interceptors: List<Interceptor2>,
        @JvmField var index: Int,
        @JvmField var request: MenuItem
    ) {
        fun proceed(request: MenuItem) {
            check(index < interceptors.size) {
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 221)
            }
            val next = Chain(interceptors, index + 1, request)
            interceptors[index].intercept(next)
        }
    }
}
