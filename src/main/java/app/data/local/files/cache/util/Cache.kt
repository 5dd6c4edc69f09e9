package app.data.local.files.cache.util

import app.base.util.CountdownFormatter
import java.io.File

/** Removes cached files and words their sizes. */
object Cache {

    fun delete(key: String): Boolean = File(key).delete()

    fun format(size: Long): String = CountdownFormatter.formatSize(size) + CountdownFormatter.formatUnit(size)
}
