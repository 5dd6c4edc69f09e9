package app.launcher.data

import android.graphics.drawable.Drawable

/** An APK file found on the shared storage: its label, the package it installs, its path, size and time. */
class AppEntry(
    val name: String,
    val packageName: String,
    val key: String,
    val size: Long,
    val installTime: Long,
) {
    /** The app's icon, where known. */
    var icon: Drawable? = null

    val label: String get() = name

    /** Where the file opens from. */
    val route: String get() = key

    /** Newer files sort first. */
    val sortKey: Long get() = installTime
}
