// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.support.text.builder

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun openBuilder(b: ByteArray, k: Int, v: Any?): StringBuilder = StringBuilder(HiddenStrings.placeholder(b, k))
    @JvmStatic fun startBuilder(b: ByteArray, k: Int, v: Any?): StringBuilder = StringBuilder(HiddenStrings.placeholder(b, k))
}
