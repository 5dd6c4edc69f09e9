/*
 * Builds cache path strings from decoded text segments and the external storage root, sums
 * directory sizes recursively, deletes files or whole directory trees, and tests names against
 * groups of decoded suffixes. getAppCacheDir returns an empty string when getExternalStoragePath
 * finds storage in any other state, so callers must check for emptiness before using it. Both
 * delete overloads funnel into delete(File), which sends directories to deleteRecursive. The
 * object keeps no state between calls.
 */
package app.storage.util

import android.os.Environment
import app.common.hash.support.HashUtils
import app.common.text.codec.strings.StringDecoder
import shared.crypto.StringCipher
import java.io.File

/**
 * 文件缓存管理工具类
 * 提供缓存目录管理、文件操作等功能
 */
object FileCacheUtils {

    /**
     * 获取应用缓存目录
     */
    fun getAppCacheDir(): String {
        // An empty root takes the branch that returns "", so no path is built from a missing root.
        val storagePath = getExternalStoragePath()
        return if (storagePath.isNotEmpty()) {
            // The builder holds root, separator, one decoded segment and a trailing separator, and
            // HashUtils.finishBuilder turns it into the returned string.
            val builder = HashUtils.builderOf(storagePath)
                .append(File.separatorChar)
                .append(StringDecoder.decode(byteArrayOf(), 178)).append(File.separatorChar)
            HashUtils.finishBuilder(byteArrayOf(), 128, builder)
        } else {
            ""
        }
    }

    /**
     * 获取外部存储路径
     */
    fun getExternalStoragePath(): String {
        // Only a storage state equal to the decrypted constant yields the storage root; any other
        // state yields "".
        return if (Environment.getExternalStorageState() ==
            StringCipher.decrypt(byteArrayOf(), 125)) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
    }

    /**
     * 构建缓存文件路径
     */
    fun buildCachePath(fileName: String): String {
        // This path is not rooted at external storage: for fileName "img" the builder holds first
        // segment, separator, second segment, separator, "img", separator, before finishBuilder
        // runs.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 184)).append(File.separatorChar)
            .append(StringDecoder.decode(byteArrayOf(), 110)).append(File.separatorChar)
            .append(fileName).append(File.separatorChar)
        return HashUtils.finishBuilder(byteArrayOf(), 44, builder)
    }

    /**
     * 获取目录大小
     */
    fun getDirSize(dir: File): Long {
        // Both branches start from 0, so a missing path or a plain file reports size 0.
        var size: Long
        if (dir.exists() && dir.isDirectory) {
            size = 0
            // listFiles gives null on an I/O error; that is treated like an empty directory, so an
            // unreadable subtree adds 0 instead of failing.
            val files = dir.listFiles()
            if (files != null && files.isNotEmpty()) {
                val len = files.size
                var i = 0
                while (i < len) {
                    val file = files[i]
                    // Example: a directory holding a 100-byte file and a subdirectory with a
                    // 50-byte file sums to 150, with directory entries adding nothing themselves.
                    size += if (file.isDirectory) {
                        getDirSize(file)
                    } else {
                        file.length()
                    }
                    i++
                }
            }
        } else {
            size = 0
        }
        return size
    }

    /**
     * 转换为File对象
     */
    fun toFileOrNull(path: String?): File? = path?.takeIf { it.isNotEmpty() }?.let { File(it) }

    /**
     * 递归删除目录；不存在时视为成功，不是目录时返回 false
     */
    fun deleteRecursive(fileOrDirectory: File): Boolean {
        // A path that does not exist counts as already deleted.
        if (!fileOrDirectory.exists()) {
            return true
        }

        // A plain file is refused here; delete(File) is the entry point for single files.
        if (!fileOrDirectory.isDirectory) {
            return false
        }

        // Children that are neither file nor directory are skipped, and the directory's own delete
        // then fails because it is not empty.
        val children = fileOrDirectory.listFiles()
        if (!children.isNullOrEmpty()) {
            for (child in children) {
                if (child.isFile) {
                    // Stops at the first failure, leaving children removed so far gone and the
                    // rest in place.
                    if (!child.delete()) {
                        return false
                    }
                } else if (child.isDirectory) {
                    if (!deleteRecursive(child)) {
                        return false
                    }
                }
            }
        }

        // Runs only after the contents are gone, since File.delete fails on a non-empty directory.
        return fileOrDirectory.delete()
    }

    /**
     * 判断文件名是否以指定后缀结尾（忽略大小写）
     */
    fun matchesOneSuffix(extension: String): Boolean {
        // Any string ending in the suffix matches, in any letter case.
        return extension.endsWith(StringDecoder.decode(byteArrayOf(), 243), ignoreCase = true)
    }

    /**
     * 判断文件名是否以指定后缀结尾（忽略大小写）
     */
    fun matchesOtherSuffix(extension: String): Boolean {
        return extension.endsWith(StringDecoder.decode(byteArrayOf(), 72), ignoreCase = true)
    }

    /**
     * 判断文件名是否以四个指定后缀之一结尾（忽略大小写）
     */
    fun matchesFourSuffixes(extension: String): Boolean {
        return extension.endsWith(StringCipher.decrypt(byteArrayOf(), 198), ignoreCase = true) ||
                extension.endsWith(StringDecoder.decode(byteArrayOf(), 39), ignoreCase = true) ||
                extension.endsWith(StringCipher.decrypt(byteArrayOf(), 230), ignoreCase = true) ||
                extension.endsWith(StringDecoder.decode(byteArrayOf(), 49), ignoreCase = true)
    }

    /**
     * 判断文件名是否以九个指定后缀之一结尾（忽略大小写）
     */
    fun matchesNineSuffixes(extension: String): Boolean {
        // Checks run in order and stop at the first match.
        return extension.endsWith(StringCipher.decrypt(byteArrayOf(), 185), ignoreCase = true) ||
                extension.endsWith(StringDecoder.decode(byteArrayOf(), 170), ignoreCase = true) ||
                extension.endsWith(StringDecoder.decode(byteArrayOf(), 183), ignoreCase = true) ||
                extension.endsWith(StringDecoder.decode(byteArrayOf(), 245), ignoreCase = true) ||
                extension.endsWith(StringCipher.decrypt(byteArrayOf(), 255), ignoreCase = true) ||
                extension.endsWith(StringDecoder.decode(byteArrayOf(), 165), ignoreCase = true) ||
                extension.endsWith(StringCipher.decrypt(byteArrayOf(), 111), ignoreCase = true) ||
                extension.endsWith(StringDecoder.decode(byteArrayOf(), 165), ignoreCase = true) ||
                extension.endsWith(StringDecoder.decode(byteArrayOf(), 101), ignoreCase = true)
    }

    /**
     * 判断文件名是否以另外四个指定后缀之一结尾（忽略大小写）
     */
    fun matchesOtherFourSuffixes(extension: String): Boolean {
        return extension.endsWith(StringCipher.decrypt(byteArrayOf(), 232), ignoreCase = true) ||
                extension.endsWith(StringDecoder.decode(byteArrayOf(), 161), ignoreCase = true) ||
                extension.endsWith(StringCipher.decrypt(byteArrayOf(), 149), ignoreCase = true) ||
                extension.endsWith(StringCipher.decrypt(byteArrayOf(), 206), ignoreCase = true)
    }

    /**
     * 删除文件或目录
     */
    fun delete(fileOrDirectory: File?): Boolean = when {
        // A null argument is a failure, unlike a missing path, which reaches the final branch and
        // counts as success.
        fileOrDirectory == null -> false
        // isDirectory is false for a missing path, so this branch runs before the existence check.
        fileOrDirectory.isDirectory -> deleteRecursive(fileOrDirectory)
        // An existing entry that is neither file nor directory is reported as a failure without
        // trying to delete it.
        fileOrDirectory.exists() -> if (fileOrDirectory.isFile) fileOrDirectory.delete() else false
        else -> true
    }

    /**
     * 删除文件或目录
     */
    fun delete(path: String?): Boolean = delete(toFileOrNull(path))
}
