// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.view.support

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun adapterOf(b: ByteArray, k: Int, v: Any?): Any? = (v as? androidx.recyclerview.widget.RecyclerView)?.adapter
    @JvmStatic fun newBuilder(b: ByteArray, k: Int, v: Any?): StringBuilder = StringBuilder(HiddenStrings.placeholder(b, k))
    @JvmStatic fun newTextBuilder(b: ByteArray, k: Int, v: Any?): StringBuilder = StringBuilder(HiddenStrings.placeholder(b, k))
}
