// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.support.helper.common.base

import hidden.strings.HiddenStrings

object CommonCalls {
    @JvmStatic fun logEventWithParams(b: ByteArray, k: Int, t: Any?, p: Any?) {}
    @JvmStatic fun <V> newEventParams(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
}
