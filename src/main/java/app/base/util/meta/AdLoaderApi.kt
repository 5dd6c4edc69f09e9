/*
 * Looks up a key in the application's meta-data bundle and returns it as text.
 */
package app.base.util.meta

import android.content.Context
import android.content.pm.PackageManager

/**
 * 读取 manifest 中 application 的 meta-data，没有该项时返回默认值
 */
object AdLoaderApi {

    @JvmStatic
    fun readValue(context: Context, key: String, defaultValue: String): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // A missing bundle or key yields defaultValue; non-string values are converted with
        // toString, so an integer 5 becomes "5".
        return info.metaData?.get(key)?.toString() ?: defaultValue
    }

    @JvmStatic
    fun getMetaData(context: Context, key: String, defaultValue: String) = readValue(context, key, defaultValue)
}
