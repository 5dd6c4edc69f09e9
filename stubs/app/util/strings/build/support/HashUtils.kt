// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.strings.build.support

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun appendAndBuild(s: StringBuilder, v: Any?, c: Char): String = s.append(v).append(c).toString()
    @JvmStatic fun appendDecoded(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun appendDecodedAndBuild(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
}
