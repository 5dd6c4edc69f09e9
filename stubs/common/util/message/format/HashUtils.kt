// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package common.util.message.format

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun buildMessage(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
    @JvmStatic fun composeMessage(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
}
