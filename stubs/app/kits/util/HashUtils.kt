// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.kits.util

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun dispatch(b: ByteArray, k: Int, t: Any?, p: Any?) {}
    @JvmStatic fun dispatchAsync(b: ByteArray, k: Int, t: Any?, p: Any?) {}
    @JvmStatic fun <V> eventParams(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun <V> eventParamsAlt(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun finishString(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
}
