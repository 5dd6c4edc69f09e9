/*
 * Holds the most recent fetched time in memory, seeded from shared preferences and defaulting to
 * 0.
 */
package app.time.sync

import app.base.lib.common.storage.prefs.SharedPrefs
import app.security.strings.codec.impl.StringDecoder

object TimeCache {
    @JvmField
    var cachedTime: Long = SharedPrefs.getLong(
        StringDecoder.decode(
            byteArrayOf(),
            99
        ), 0L
    )
}
