/*
 * Keeps a Playlist as a JSON string in the shared KvStore. save serializes the playlist with Gson
 * and writes it with encode. load reads the string back with decodeString and parses it. Each
 * method gets its key name from TextDecoder. Parse and serialize failures are caught and turned
 * into null or false rather than thrown.
 */
package app.settings.impl

import app.util.log2.DebugLog
import app.mine.model.Playlist
import app.settings.api.SettingsStore
import app.mine.data.store.KvStore
import app.text.codec.cipher.impl.TextDecoder
import com.google.gson.Gson
import guard.strings.StringDecoder

class SettingsStoreImpl : SettingsStore {

    override fun load(): Playlist? {
        // A missing entry comes back as the empty-string default, which the check below treats as
        // nothing saved.
        val stored: String = KvStore.instance
            .kv
            .decodeString(TextDecoder.decode(byteArrayOf(), 152), "")
        DebugLog.log(TextDecoder.decode(byteArrayOf(), 224), TextDecoder.decode(byteArrayOf(), 16) + stored)
        // Empty text returns null without calling Gson.
        return if (stored.isNotEmpty()) {
            try {
                // Text that Gson cannot map to Playlist is printed with printStackTrace and yields
                // null.
                Gson().fromJson(stored, Playlist::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    override fun save(playlist: Playlist): Boolean {
        // A serialization failure leaves json null, so save returns false and writes nothing.
        val json = try {
            Gson().toJson(playlist)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        DebugLog.log(TextDecoder.decode(byteArrayOf(), 36), TextDecoder.decode(byteArrayOf(), 104) + json)
        // Only non-empty JSON is written; true is returned straight after encode, whose result is
        // not checked.
        return if (!json.isNullOrEmpty()) {
            KvStore.instance.kv.encode(TextDecoder.decode(byteArrayOf(), 206), json)
            true
        } else {
            false
        }
    }

    companion object {
        init {
            // Decoded when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 8)
        }
    }
}
