/*
 * Gives the share of external storage in use as a truncated percentage string, and wraps text in
 * one colour span.
 */
package app.ui.helper

import android.os.Environment
import android.os.StatFs
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 存储空间计算工具类
 */
object StorageUtils {

    /**
     * 获取已用存储空间百分比
     */
    @JvmStatic
    fun getAvailableStoragePercent(): String {
        val path = Environment.getExternalStorageDirectory().path
        val stat = StatFs(path)
        val blockCount = stat.blockCount.toLong()
        val availableBlocks = stat.availableBlocks.toLong()

        // Block size cancels out, leaving (1 - available/total) * 100, which is the used share.
        // For example, 250 of 1000 blocks free gives 75.0. Zero total blocks gives NaN, which
        // BigDecimal rejects.
        val percentage =
            (1 - availableBlocks.toDouble() * stat.blockSize / (blockCount * stat.blockSize.toDouble())) * 100

        val bigDecimal = BigDecimal(percentage)
        // DOWN truncates, so 75.129 becomes "75.12%".
        val percentAsDouble = bigDecimal.setScale(2, RoundingMode.DOWN).toDouble()

        return "$percentAsDouble%"
    }

    /**
     * 创建彩色文本
     */
    @JvmStatic
    fun colorText(text: String, color: Int): SpannableStringBuilder = buildColoredText(text, color)

    fun buildColoredText(text: String, color: Int): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(text)
            // SPAN_EXCLUSIVE_INCLUSIVE colours the whole text and also text later appended at its
            // end.
            setSpan(
                ForegroundColorSpan(color),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }
}
