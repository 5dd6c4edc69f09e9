// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.common.res.util


object ResourceHelper {
    @JvmStatic fun displayMetrics(b: ByteArray, k: Int, r: android.content.res.Resources): android.util.DisplayMetrics = r.displayMetrics
}
