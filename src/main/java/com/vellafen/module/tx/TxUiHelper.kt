package com.vellafen.module.tx

import android.graphics.Color
import android.text.SpannableStringBuilder
import app.base.util.CountdownFormatter
import app.ui.helper.StorageUtils

/** The WeChat/QQ clean pages' grading of the junk found and its size texts. */
object TxUiHelper {

    /** Below 1000 KB the phone is perfect, below 50 MB healthy, above that it warns. */
    enum class GRADE { Perfect, Health, Warn }

    fun getCleanState(size: Long): GRADE = when {
        size < 1024000L -> GRADE.Perfect
        size < 50 * 1024 * 1024L -> GRADE.Health
        else -> GRADE.Warn
    }

    /** The size still found while the scan runs ([removed] is what the last step took away). */
    fun formatScanProgress(removed: Long, size: Long): CharSequence =
        CountdownFormatter.formatSize(size) + CountdownFormatter.formatUnit(size)

    fun appendTotalSizeTip(builder: SpannableStringBuilder, totalSize: Long): SpannableStringBuilder =
        builder.append(StorageUtils.buildColoredText(CountdownFormatter.formatSize(totalSize) + CountdownFormatter.formatUnit(totalSize), Color.RED))
}
