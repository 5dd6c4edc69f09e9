/*
 * True only for an existing, non-empty regular file; directories give false.
 */
package app.common.file.util

import java.io.File

object FileChecks {
    fun isValidFile(path: String): Boolean = File(path).let { it.isFile && it.length() > 0 }
}
