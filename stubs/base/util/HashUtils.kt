// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package base.util


object HashUtils {
    @JvmStatic fun call(b: ByteArray, k: Int, t: Any?, x: Any?) {}
    @JvmStatic fun check(b: ByteArray, k: Int, v: Boolean?): Boolean = v == true
}
