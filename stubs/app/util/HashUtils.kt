// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util


object HashUtils {
    @JvmStatic fun applyState(b: ByteArray, k: Int, t: Any?, x: Any?) {}
}
