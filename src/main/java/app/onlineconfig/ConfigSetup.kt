/*
 * Decodes four strings on first use of the object, one of them from a one-byte array, and keeps
 * none of the results.
 */
package app.onlineconfig

import codec.StringCipher
import common.strings.StringDecoder

object ConfigSetup {
    init {
        StringDecoder.decode(byteArrayOf(), 23)
        StringCipher.decode(byteArrayOf(96), 2)
        StringDecoder.decode(byteArrayOf(), 71)
        StringDecoder.decode(byteArrayOf(), 171)
    }
}
