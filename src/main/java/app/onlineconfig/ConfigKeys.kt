/*
 * Decodes two strings on first use of the object and keeps neither result.
 */
package app.onlineconfig

import common.strings.StringDecoder

object ConfigKeys {
    init {
        StringDecoder.decode(byteArrayOf(), 192)
        StringDecoder.decode(byteArrayOf(), 176)
    }
}
