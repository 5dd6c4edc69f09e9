/*
 * Builds storage directory paths under the cache directory that AdStateTracker reports, adding the
 * package name from AppProxy, and creates the directory before returning its path. getAppDir and
 * getSubDir read the same two inputs. They differ in the trailing separator and in the numbers
 * passed to the oOO0oOO0 and o0OoOOo0 calls that shape the path.
 */
package app.storage.util

import app.core.internal.common.AppProxy
import java.io.File

/**
 * Утилита для работы с путями хранения.
 * Предоставляет методы для получения путей основного каталога и подкаталога.
 */
object DirectoryPaths {

    init {
        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 205)
    }

    fun getAppDir(): String {
        val packageName = AppProxy.packageName
        val finalCacheDirPath2 = AdStateTracker.getCacheDirPath()

        // When the cache path is empty, basePath stays empty and no package segment is added.
        val basePath = if (finalCacheDirPath2.isNotEmpty()) {
            "$finalCacheDirPath2${File.separatorChar}${packageName}"
        } else {
            ""
        }
        val subDir = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(), 23, StringBuilder(basePath))
        val file = File(subDir)
        if (!file.exists()) {
            // Missing parent directories are created too; the Boolean returned by mkdirs is not
            // checked.
            file.mkdirs()
        }
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(byteArrayOf(), 172, StringBuilder(subDir))
    }

    fun getSubDir(): String {
        val packageName = AppProxy.packageName
        val finalCacheDirPath2 = AdStateTracker.getCacheDirPath()

        val subDir = if (finalCacheDirPath2.isNotEmpty()) {
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(
                byteArrayOf(),
                153,
                StringBuilder("$finalCacheDirPath2${File.separatorChar}${packageName}${File.separatorChar}"),
            )
        } else {
            ""
        }
        val file = File(subDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(byteArrayOf(), 153, StringBuilder(subDir))
    }

}
