/*
 * Keeps the first time ever saved, in memory and in shared preferences.
 */
package app.time.sync

import app.base.lib.common.storage.prefs.SharedPrefs
import app.security.strings.codec.impl.StringDecoder
import obf.text.TextDecoder

object TimeStore {
    private var cachedTime: Long = 0L

    init {
        TextDecoder.decode(byteArrayOf(), 235)
        TextDecoder.decode(byteArrayOf(), 57)
    }

    // Only the first known time is persisted.
    @Synchronized
    fun save(time: Long) {
        // Once a save succeeds, cachedTime is nonzero, so every later call in this process does
        // nothing.
        if (cachedTime == 0L &&
            SharedPrefs.getLong(TextDecoder.decode(byteArrayOf(), 134), 0L) == 0L
        ) {
            SharedPrefs.putLong(StringDecoder.decode(byteArrayOf(), 204), time)
            cachedTime = time
        }
    }

    fun load(): Long {
        // A stored 0 leaves cachedTime at 0, so the preference is read again on the next call.
        if (cachedTime == 0L) {
            cachedTime = SharedPrefs.getLong(StringDecoder.decode(byteArrayOf(), 49), 0L)
        }
        return cachedTime
    }
}
