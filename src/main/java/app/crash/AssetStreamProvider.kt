/*
 * Supplies an XmlConfigLoader with an asset stream and a file name, and keeps one loaded instance
 * in a lazy holder whose first read constructs it and calls load().
 */
package app.crash

import app.config.xml.XmlConfigLoader
import java.io.InputStream

class AssetStreamProvider : XmlConfigLoader() {
    override fun openStream(): InputStream =
        context.assets.open(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 247))
    override val fileName: String get() =
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 46)
    companion object {
        // Kotlin's default lazy mode is synchronized, so concurrent first reads construct and load
        // only one instance.
        val lazyInstance = lazy {
            AssetStreamProvider().also { it.load() }
        }

        init {
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 99)
        }
    }
}
