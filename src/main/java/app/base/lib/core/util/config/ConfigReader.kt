package app.base.lib.core.util.config

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads a string setting from the app's manifest meta-data.
 */
object ConfigReader {

    fun read(context: Context, key: String, defaultValue: String): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString() ?: defaultValue
    }
}
