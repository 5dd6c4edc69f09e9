// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.common.text.format

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun buildTagError(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
    @JvmStatic fun buildTagMessage(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
}
