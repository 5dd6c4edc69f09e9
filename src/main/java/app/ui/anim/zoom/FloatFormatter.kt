/*
 * Formats value by appending decimalPlaces to a fixed pattern prefix, then applying String.format.
 */
package app.ui.anim.zoom

object FloatFormatter {

/**
 * 按给定的小数位数格式化浮点数。
 */
@JvmStatic
fun format(value: Float, decimalPlaces: Int): String {
    return (o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 208) + decimalPlaces).format(value)
}
}
