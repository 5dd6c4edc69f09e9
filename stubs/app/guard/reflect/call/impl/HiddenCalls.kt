// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.guard.reflect.call.impl


object HiddenCalls {
    @JvmStatic fun displayMetrics(b: ByteArray, k: Int, r: android.content.res.Resources): android.util.DisplayMetrics = r.displayMetrics
}
