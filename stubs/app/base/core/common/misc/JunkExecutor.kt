// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.base.core.common.misc

import hidden.strings.HiddenStrings

object JunkExecutor {
    @JvmStatic fun decodeInPlace(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
    @JvmStatic fun prefixOne(): String = HiddenStrings.placeholder(ByteArray(0), "prefixOne")
    @JvmStatic fun prefixTwo(): String = HiddenStrings.placeholder(ByteArray(0), "prefixTwo")
}
