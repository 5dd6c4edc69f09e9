// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.runtime.reflect.call.util


object HashUtils {
    @JvmStatic fun invokeGetter(b: ByteArray, k: Int, r: android.content.res.Resources): android.util.DisplayMetrics = r.displayMetrics
    @JvmStatic fun invokeSetter(b: ByteArray, k: Int, t: Any?, x: Any?) {}
}
