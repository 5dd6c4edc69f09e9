// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.common.view.util


object VisibilityHelper {
    @JvmStatic fun applyVisibility(b: ByteArray, k: Int, v: android.view.View, x: Int) { v.visibility = x }
    @JvmStatic fun changeVisibility(b: ByteArray, k: Int, v: android.view.View, x: Int) { v.visibility = x }
}
