// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.concat.impl

import hidden.strings.HiddenStrings

object StringConcat {
    @JvmStatic fun appendDecoded(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    @JvmStatic fun newBuilder(v: Any?): StringBuilder = StringBuilder().append(v)
}
