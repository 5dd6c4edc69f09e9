/*
 * Truncates toward zero: 2.9f gives 2, -2.9f gives -2, and NaN gives 0.
 */
package support.lang.math.util

object CloseableUtils {
    fun toInt(value: Float): Int = value.toInt()
}
