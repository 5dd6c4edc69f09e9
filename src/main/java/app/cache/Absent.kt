/*
 * Absent is a marker type: its instances carry no state, all compare equal and all share one hash.
 */
package app.cache

import app.strings.StringBuilderDecoder
import app.util.ByteStringDecoder

class Absent internal constructor() {
  
  // Every instance is equal to every other one.
  override fun equals(o: Any?): Boolean {
    return o === this || o is Absent
  }
  
  /**
   * A constant hash keeps hashCode consistent with equals, because every instance equals every
   * other.
   */
  override fun hashCode(): Int {
    return 0
  }
  
  override fun toString(): String {
    // One builder is passed through the decoder helpers, with the literal false appended between
    // the decoded pieces.
    val builder = StringBuilder()
    builder.append(ByteStringDecoder.decode(byteArrayOf(), 12))
    builder.append(false)
    StringBuilderDecoder.appendDecoded(byteArrayOf(), 108, builder, null)
    return StringBuilderDecoder.finishDecoded(byteArrayOf(-75), 156, builder)
  }
}
