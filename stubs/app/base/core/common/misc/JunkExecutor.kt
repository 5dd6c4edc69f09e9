// Stand-in for the base library's hidden-string helper: decodes nothing; its two key prefixes are placeholders.
package app.base.core.common.misc

import hidden.strings.HiddenStrings

object JunkExecutor {
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int) {}

    @JvmStatic
    fun prefixOne(): String = HiddenStrings.placeholder(byteArrayOf(), "prefixOne")

    @JvmStatic
    fun prefixTwo(): String = HiddenStrings.placeholder(byteArrayOf(), "prefixTwo")
}
