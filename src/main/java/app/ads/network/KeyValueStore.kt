/*
 * Contract for string key-value storage: reading a missing key throws NoSuchElementException, and
 * writes may throw IOException.
 */
package app.ads.network

import java.io.IOException

internal interface KeyValueStore {
    @Throws(NoSuchElementException::class)
    fun get(key: String): String

    @Throws(IOException::class)
    fun put(key: String, value: String)
}
