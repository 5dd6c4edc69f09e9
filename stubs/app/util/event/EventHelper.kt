// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.event

import hidden.strings.HiddenStrings

object EventHelper {
    @JvmStatic fun <V> newParams(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun report(b: ByteArray, k: Int, t: Any?, p: Any?) {}
}
