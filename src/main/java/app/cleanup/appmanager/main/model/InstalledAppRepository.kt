/*
 * load reads the installed packages through PackageManager into a fresh map keyed by package name,
 * skipping any without application info. It then swaps the whole result into the shared
 * installedApps under that map's lock.
 */
package app.cleanup.appmanager.main.model

import android.content.Context
import android.content.pm.ApplicationInfo
import app.model.AppInfo

/**
 * 已安装应用：包名 -> 应用信息
 */
object InstalledAppRepository {

    val installedApps = LinkedHashMap<String, AppInfo>()

    fun load(context: Context) {
        val pm = context.packageManager
        val apps = LinkedHashMap<String, AppInfo>()
        for (info in pm.getInstalledPackages(0)) {
            val app = info.applicationInfo ?: continue
            // An app counts as a system app when FLAG_SYSTEM is set in its flags. A missing
            // version name or source dir becomes an empty string.
            apps[info.packageName] = AppInfo(
                info.packageName,
                app.loadLabel(pm).toString(),
                app.loadIcon(pm),
                info.versionName ?: "",
                info.firstInstallTime,
                info.lastUpdateTime,
                0L,
                app.sourceDir ?: "",
                app.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                null
            )
        }
        synchronized(installedApps) {
            installedApps.clear()
            installedApps.putAll(apps)
        }
    }
}
