/*
 * Joins CountdownFormatter's number text and unit text for the same size, with nothing between
 * them.
 */
package app.base.format

import app.base.util.CountdownFormatter

/**
 * 文件大小连同单位（如 "12.5MB"）
 */
object SizeFormatter {
    fun format(size: Long): String = CountdownFormatter.formatSize(size) + CountdownFormatter.formatUnit(size)
}
