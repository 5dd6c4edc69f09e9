// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.text.concat.bytes.impl

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun appendDecoded(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
    @JvmStatic fun startBuilder(v: Any?): StringBuilder = StringBuilder().append(v)
}
