// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.reflect


object HashUtils {
    @JvmStatic fun getMetrics(b: ByteArray, k: Int, r: android.content.res.Resources): android.util.DisplayMetrics = r.displayMetrics
}
