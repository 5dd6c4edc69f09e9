// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.strings.concat

import hidden.strings.HiddenStrings

object EncodedConcat {
    @JvmStatic fun appendDecoded(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    @JvmStatic fun start(v: Any?): StringBuilder = StringBuilder().append(v)
}
