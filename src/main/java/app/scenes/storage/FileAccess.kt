/*
 * Decides and requests storage access by Android version: from Android 11 on, the check reads
 * Environment.isExternalStorageManager, and below it the check always passes. The request
 * registers an app-wide activity lifecycle listener and then opens this package's all-files access
 * settings page. Once an activity pauses and then resumes, the listener unregisters itself and
 * reports the current grant to the callback.
 */
package app.scenes.storage

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings

/** Android 11 and later: the clean scenes need the all-files access permission instead of the storage permission. */
fun usesFileAccessPermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/**
 * Below Android 11 this is always true; for example, API 29 returns true without any check.
 */
fun hasFileAccessPermission(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()

/** Opens the system page that grants all-files access to this app, then reports whether it is granted. */
fun requestFileAccessPermission(context: Context, title: String, callback: (Boolean) -> Unit) {
    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.packageName))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val app = context.applicationContext as Application
    app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        // Set by the first pause, so a resume seen before leaving for the settings page does not
        // report early.
        private var left = false
        override fun onActivityPaused(activity: Activity) { left = true }
        override fun onActivityResumed(activity: Activity) {
            if (!left) return
            app.unregisterActivityLifecycleCallbacks(this)
            callback(hasFileAccessPermission(context))
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    })
    context.startActivity(intent)
}
