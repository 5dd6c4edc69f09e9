// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.guard.concat.core

import hidden.strings.HiddenStrings

object ConcatHelper {
    @JvmStatic fun appendDecoded(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun appendDecodedAndBuild(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
}
