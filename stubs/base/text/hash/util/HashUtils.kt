// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package base.text.hash.util

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun decode(b: ByteArray, k: Int, o: ByteArray, c: java.nio.charset.Charset): String = HiddenStrings.placeholder(b, k)
}
