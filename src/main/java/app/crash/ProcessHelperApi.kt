package app.crash

import android.app.ActivityManager

/** The process helpers of ProcessHelper.kt as one object, the way the scenes and widgets call them. */
object ProcessHelper {
    val instance: ProcessHelper get() = this

    val activityManager: ActivityManager get() = app.crash.getActivityManager()

    fun getUsedMemoryPercent(): Long = app.crash.getUsedMemoryPercent()

    fun killBackgroundApps(): Int = app.crash.killBackgroundApps()

    fun isAppInForeground(): Boolean = app.crash.isAppInForeground()
}
