// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.runtime.support

import hidden.strings.HiddenStrings

object ModelSupport {
    @JvmStatic fun appendDecodedToString(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    @JvmStatic fun hashCombine(x: Any?, acc: Int, m: Int): Int = (acc + (x?.hashCode() ?: 0)) * m
}
