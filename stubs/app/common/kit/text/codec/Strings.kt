// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.common.kit.text.codec

import hidden.strings.HiddenStrings

object Strings {
    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
    @JvmStatic fun lockEventName(): String = HiddenStrings.placeholder(ByteArray(0), "lockEventName")
}
