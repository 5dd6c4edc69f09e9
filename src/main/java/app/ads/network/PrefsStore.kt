/*
 * Key-value store backed by a SimpleStore, which EngineProvider creates lazily on first use. Any
 * failed read is rethrown as a NoSuchElementException whose composed message includes the key.
 * Write failures are swallowed.
 */
package app.ads.network

import app.core.storage.EngineProvider
import app.core.storage.SimpleStore
import app.text.MessageCodec

internal class PrefsStore : KeyValueStore {
    val engine = lazy(EngineFactory)

    override fun get(key: String): String = try {
        engine.value.select(key).read()
    } catch (e: Exception) {
        val builder = StringBuilder()
        throw NoSuchElementException(MessageCodec.compose(byteArrayOf(), 150, builder, key))
    }

    override fun put(key: String, value: String) {
        try {
            engine.value.write(key, value).commit()
        } catch (e: Exception) {
            // Write failures are ignored.
        }
    }

    object EngineFactory : () -> SimpleStore {
        override fun invoke(): SimpleStore = EngineProvider.create()
    }
}
