// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.core.util

import hidden.strings.HiddenStrings

object ByteUtil {
    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
    @JvmStatic fun flowNavigateEvent(): String = HiddenStrings.placeholder(ByteArray(0), "flowNavigateEvent")
    @JvmStatic fun flowStartEvent(): String = HiddenStrings.placeholder(ByteArray(0), "flowStartEvent")
}
