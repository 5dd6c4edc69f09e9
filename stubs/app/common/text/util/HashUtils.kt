// Stand-in for an outlined string-building helper: joins the two parts with the separator.
package app.common.text.util

object HashUtils {
    @JvmStatic fun join(first: String, separator: Char, second: String): String = first + separator + second
}
