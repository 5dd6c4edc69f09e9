// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.shared.compare.core


object ValueMatcher {
    @JvmStatic fun matches(b: ByteArray, k: Int, v: Boolean?): Boolean = v == true
}
