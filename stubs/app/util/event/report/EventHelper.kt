// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.event.report

import hidden.strings.HiddenStrings

object EventHelper {
    @JvmStatic fun <V> createParams(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun reportEvent(b: ByteArray, k: Int, t: Any?, p: Any?) {}
    @JvmStatic fun trackEvent(b: ByteArray, k: Int, t: Any?, p: Any?) {}
}
