// Stand-in for an outlined string-building helper: joins the two parts.
package com.util.text.common

object HashUtils {
    @JvmStatic fun concat(first: String, second: String): String = first + second
}
