/*
 * Declares ProxyCallback as an ActionCallback typed on String and Int, whose companion runs a
 * series of decoder calls when it is first loaded.
 */
package app.cache.db

import app.util.text.codec.impl.StringDecoder
import bytestring.decryptor.ByteStringDecoder
import app.media.track.ActionCallback as Callback

interface ProxyCallback : Callback<String, Int> {

  companion object CallbackStartup {
    init {
      ByteStringDecoder.decode(byteArrayOf(), 163)
      ByteStringDecoder.decode(byteArrayOf(), 185)
      ByteStringDecoder.decode(byteArrayOf(), 120)
      ByteStringDecoder.decode(byteArrayOf(), 170)
    }

    @JvmField
    val begin = start()

    private fun start(): Boolean {
      StringDecoder.decodeBytes(byteArrayOf(), 91)
      ByteStringDecoder.decode(byteArrayOf(), 141)
      StringDecoder.decodeBytes(byteArrayOf(), 176)
      StringDecoder.decodeBytes(byteArrayOf(), 58)
      return true
    }
  }
}
