// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.helpers.inline


object InlineHelpers {
    @JvmStatic fun getAdapterChecked(b: ByteArray, k: Int, v: Any?): Any? = (v as? androidx.recyclerview.widget.RecyclerView)?.adapter
}
