package app.base.lib.common.util.ext

import app.base.util.CountdownFormatter

/** A size as its number and its unit. */
object DownloadHost {
    fun sizeValue(size: Long): String = CountdownFormatter.formatSize(size)
    fun sizeUnit(size: Long): String = CountdownFormatter.formatUnit(size)
}
