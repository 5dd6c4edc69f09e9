// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.base.util


object HashUtils {
    @JvmStatic fun metricsOf(b: ByteArray, k: Int, r: android.content.res.Resources): android.util.DisplayMetrics = r.displayMetrics
}
