/*
 * On the IO dispatcher, walks the whole external storage tree and turns each file ending in .apk,
 * in any letter case, into an AppEntry.
 */
package app.apk.scanner

import android.os.Environment
import app.base.di.AppComponentHolder
import app.launcher.data.AppEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Finds the APK files left on the shared storage. */
object AppScanner {

    suspend fun findApkEntries(): List<AppEntry> = withContext(Dispatchers.IO) {
        val packageManager = AppComponentHolder.baseAppComponent.context.packageManager
        Environment.getExternalStorageDirectory().walk()
            .filter { it.isFile && it.name.endsWith(".apk", ignoreCase = true) }
            .map { file ->
                val info = packageManager.getPackageArchiveInfo(file.path, 0)
                // An archive the package manager cannot parse gives an empty package name instead
                // of being dropped.
                AppEntry(file.name, info?.packageName ?: "", file.path, file.length(), file.lastModified())
            }
            .toList()
    }
}
