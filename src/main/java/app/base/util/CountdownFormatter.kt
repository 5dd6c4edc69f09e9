/*
 * Splits a byte count into a number string and a unit string that agree, because formatSize and
 * formatUnit both use unitIndex. The other names are only aliases of one or the other. Example:
 * 1536 gives "1.5" and "KB"; 500 gives "500" and "B".
 */
package app.base.util

import app.storage.util.FileCacheUtils
import java.io.File

/**
 * 文件大小格式化：数值与单位分开给出（如 "12.5" 与 "MB"）
 */
object CountdownFormatter {

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun unitIndex(size: Long): Int {
        var index = 0
        var value = size.toDouble()
        // Divides by 1024 until the value drops below 1024 or TB is reached, so very large sizes
        // stay in TB with values of 1024 or more. Negative sizes stay at index 0.
        while (value >= 1024 && index < UNITS.size - 1) {
            value /= 1024
            index++
        }
        return index
    }

    @JvmStatic
    fun formatSize(size: Long): String {
        val index = unitIndex(size)
        val value = size / Math.pow(1024.0, index.toDouble())
        // Bytes print as a whole number; larger units use one decimal in the default locale, so
        // the separator follows that locale.
        return if (index == 0) size.toString() else String.format("%.1f", value)
    }

    fun formatMinutes(size: Long): String = formatSize(size)
    fun formatSeconds(size: Long): String = formatUnit(size)

    @JvmStatic
    fun formatUnit(size: Long): String = UNITS[unitIndex(size)]

    @JvmStatic
    fun formatNumber(size: Long): String = formatSize(size)
    fun formatValue(size: Long): String = formatSize(size)

    fun formatShort(size: Long): String = formatSize(size)

    @JvmStatic
    fun formatLong(size: Long): String = formatUnit(size)

    @JvmStatic
    fun formatPrimary(size: Long): String = formatSize(size)

    @JvmStatic
    fun formatSecondary(size: Long): String = formatUnit(size)

    @JvmStatic
    fun getFileByPath(path: String?): File? = FileCacheUtils.toFileOrNull(path)
}
