// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.common.hash.support

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun builderOf(v: Any?): StringBuilder = StringBuilder().append(v)
    @JvmStatic fun finishBuilder(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
}
