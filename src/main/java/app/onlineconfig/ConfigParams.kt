/*
 * Holds a zero default and builds a one-entry parameter map. The initializer decodes several
 * strings on first access and discards the results.
 */
package app.onlineconfig

import codec.StringCipher
import common.strings.StringDecoder

object ConfigParams {
    const val DEFAULT_VALUE = 0

    init {
        StringDecoder.decode(byteArrayOf(), 127)
        StringDecoder.decode(byteArrayOf(), 175)
        StringDecoder.decode(byteArrayOf(), 153)
        StringDecoder.decode(byteArrayOf(), 13)
        StringCipher.decode(byteArrayOf(), 12)
        StringDecoder.decode(byteArrayOf(), 217)
        StringCipher.decode(byteArrayOf(), 155)
    }

    @JvmStatic
    fun toParamMap(value: String): Map<String, String> {
        // The key is decoded again on every call, so each returned map has exactly one entry.
        val key = StringDecoder.decode(byteArrayOf(), 66)
        val pairs = arrayOf(key to value)
        return mapOf(*pairs)
    }
}
