// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package shared.util.format.message

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun appendDecoded(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
    @JvmStatic fun joinDecoded(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
}
