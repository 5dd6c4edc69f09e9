// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.views

import hidden.strings.HiddenStrings

object ViewHelper {
    @JvmStatic fun setVisibility(b: ByteArray, k: Int, v: android.view.View, x: Int) { v.visibility = x }
    @JvmStatic fun textBuilder(b: ByteArray, k: Int, v: Any?): StringBuilder = StringBuilder(HiddenStrings.placeholder(b, k))
}
