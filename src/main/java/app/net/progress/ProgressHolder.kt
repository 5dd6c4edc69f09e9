/*
 * The companion holds an always-null INSTANCE and, when first loaded, passes empty byte arrays to
 * two decoders.
 */
package app.net.progress

import app.text.StringCodec
import codec.text.StringDecoder

class ProgressHolder {
    companion object {
        // Shared instance; never created.
        @JvmField
        val INSTANCE: ProgressHolder? = null

        init {
            StringDecoder.decode(byteArrayOf(), 35)
            StringCodec.decode(byteArrayOf(), 180)
        }
    }
}
