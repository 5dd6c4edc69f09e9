// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.view.helper


object HashUtils {
    @JvmStatic fun applyText(b: ByteArray, k: Int, t: Any?, x: Any?) {}
}
