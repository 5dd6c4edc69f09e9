/*
 * Decides whether storage access is available; if it is not, opens a permission screen through
 * ARouter and passes the package name. Either way the result goes to the callback, which is
 * invoked synchronously.
 */
package app.storage2

import android.content.ContentResolver
import android.content.Context
import android.os.Build
import app.core.internal.common.AppProxy
import app.storage.util.PrefsStore
import app.strings.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter

// 判断是否是 Android 11 以上
fun isAndroid11(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

// 检查 SAF 权限是否已持久化授予
fun hasPersistedPermission(context: Context): Boolean {
    if (isAndroid11()) {
        try {
            val contentResolver: ContentResolver = context.contentResolver
            // Passes only when a persisted grant has read access and its URI string exactly equals
            // the decoded target, so a write-only grant does not count.
            return contentResolver.persistedUriPermissions.any { permission ->
                permission.isReadPermission && permission.uri.toString() == (StringDecoder.decode(byteArrayOf(), 238))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    return true
}
fun checkStoragePermission(context: Context, packageName: String, callback: (Boolean) -> Unit) {
    // A launched app with the stored flag set succeeds before any grant is checked.
    if (AppProxy.isLaunched() && PrefsStore.getBoolean2(StringDecoder.decode(byteArrayOf(), 210), false)) {
        callback(true)
        return
    }
    if (hasPersistedPermission(context)) {
        callback(true)
    } else {
        // 显式请求
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 1))
            .withString(StringDecoder.decode(byteArrayOf(), 33), packageName)
            .navigation()
        // Reports false right after starting navigation, without waiting for the user's choice.
        callback(false)
    }
}
