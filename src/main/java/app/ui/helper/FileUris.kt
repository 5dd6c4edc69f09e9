/*
 * Turns a File into a Uri and cuts the tail off a path. On API 24 and above the Uri comes from
 * FileProvider, and below that it is a plain file Uri.
 */
package app.ui.helper

import android.net.Uri
import android.os.Build
import app.base.di.AppComponentHolder
import androidx.core.content.FileProvider
import java.io.File

/**
 * 文件 URI 工具类
 */
object FileUris {

    /**
     * 将 File 转换为 Uri，Android 7.0 及以上通过内容提供者生成
     */
    @JvmStatic
    fun toContentUri(file: File): Uri {
        // Above N, getUriForFile throws IllegalArgumentException unless the authority matches a
        // declared provider and the file lies under a path that provider exposes.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                AppComponentHolder.baseAppComponent.application,
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 195),
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * 返回路径中从分隔串开始的尾部，找不到时返回空串
     */
    @JvmStatic
    fun extractSuffix(filePath: String): String {
        val separator = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 62)
        val lastSeparatorIndex = filePath.lastIndexOf(separator)
        // The result keeps the separator itself. For example, a separator at index 5 of a
        // 10-character path returns the last 5 characters.
        return if (lastSeparatorIndex >= 0) {
            filePath.substring(lastSeparatorIndex)
        } else {
            ""
        }
    }
}
