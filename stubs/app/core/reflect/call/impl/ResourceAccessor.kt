// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.core.reflect.call.impl


object ResourceAccessor {
    @JvmStatic fun getDisplayMetrics(b: ByteArray, k: Int, r: android.content.res.Resources): android.util.DisplayMetrics = r.displayMetrics
}
