// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.common.view.util


object HashUtils {
    @JvmStatic fun applyVisibility(b: ByteArray, k: Int, v: android.view.View, x: Int) { v.visibility = x }
}
