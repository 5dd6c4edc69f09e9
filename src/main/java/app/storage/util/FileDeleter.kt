/*
 * Deletes a file or a whole directory tree, given as a path string or a File, and reports success.
 * Null or empty strings become null, so delete returns false for them.
 */
package app.storage.util

import java.io.File

/**
 * Utility to delete files and directories.
 */
object FileDeleter {
    fun toFile(target: String?): File? = target?.takeIf { it.isNotEmpty() }?.let(::File)

    fun resolveFile(target: String?): File? = toFile(target)

    fun delete(target: String?): Boolean = delete(toFile(target))

    fun delete(targetFile: File?): Boolean {
        if (targetFile == null) return false
        if (targetFile.isDirectory) {
            return deleteRecursively(targetFile)
        }
        // A missing path counts as deleted; an existing entry that is neither a directory nor a
        // regular file returns false.
        return !targetFile.exists() || targetFile.isFile && targetFile.delete()
    }

    fun deleteRecursively(targetDir: File): Boolean {
        if (!targetDir.exists()) return true
        if (!targetDir.isDirectory) return false

        val children = targetDir.listFiles()
        // If listFiles returns null, only the directory itself is deleted.
        if (!children.isNullOrEmpty()) {
            for (child in children) {
                if (child.isFile) {
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteRecursively(child)) return false
                }
            }
        }

        // Fails if any child was left in place.
        return targetDir.delete()
    }
}
