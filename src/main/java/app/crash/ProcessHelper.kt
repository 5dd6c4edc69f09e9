/*
 * Queries system services through the application held by AppComponentHolder. It lists installed
 * third-party packages, computes the percentage of memory in use, checks whether this app's
 * process is in the foreground, and asks ActivityManager to kill the background processes of the
 * listed packages. getActivityManager supplies the ActivityManager that the last three of these
 * use.
 */
package app.crash

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.base.di.AppComponentHolder

private val initialized = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 109)

// 获取已安装的应用列表
fun getInstalledApps(): List<PackageInfo>? {
    val pm = AppComponentHolder.baseAppComponent.application.packageManager
    // Keeps packages that are neither system nor updated-system apps, are not stopped, and are not
    // this app. The result is null only when packageManager is null.
    return pm?.run {
        getInstalledPackages(0).filter { packageInfo ->
            val appInfo = packageInfo.applicationInfo
            (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
            (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 &&
            (appInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0 &&
            packageInfo.packageName != AppComponentHolder.baseAppComponent.application.packageName
        }
    }
}

fun getUsedMemoryPercent(): Long {
    val am = getActivityManager()
    val mi = ActivityManager.MemoryInfo()
    am.getMemoryInfo(mi)
    val totalMem = mi.totalMem
    val availMem = mi.availMem
    val usedMem = (totalMem - availMem).toFloat()
    // The percentage is truncated toward zero. For example, 8000 MB total with 2000 MB available
    // gives 6000 / 8000 * 100 = 75.
    val mem = usedMem / totalMem * 100
    return mem.toLong()
}

fun isAppInForeground(): Boolean {
    val application = AppComponentHolder.baseAppComponent.application
    val am = getActivityManager()
    val runningProcesses = am.getRunningAppProcesses()
    if (runningProcesses != null) {
        for (processInfo in runningProcesses) {
            if (processInfo.importance ==
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                if (processInfo.processName ==
                    application.applicationInfo.processName
                ) {
                    return true
                }
            }
        }
    }
    return false
}
// 杀死后台应用
fun killBackgroundApps() = try {
    val am = getActivityManager()
    val installedApps = getInstalledApps()
    installedApps?.forEach { packageInfo ->
        am.killBackgroundProcesses(packageInfo.packageName)
    }
    // The result is the number of listed packages, or 3 when the list is null. Any exception
    // thrown along the way also yields 3.
    installedApps?.size ?: 3
} catch (e: Exception) {
    e.printStackTrace()
    3
}

fun getActivityManager(): ActivityManager {
    val appComponent = AppComponentHolder.baseAppComponent
    val manager = appComponent.application.getSystemService(
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 84))
    return (manager as ActivityManager)
}
