// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package core.util.strings.hash

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun describeMismatch(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
    @JvmStatic fun describeMismatchWithTag(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
}
