/*
 * As lifecycle callbacks it adds each created activity and drops each destroyed one, keeping
 * creation order; finishAllActivities finishes from a snapshot of that list.
 */
package app.activity.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录存活的 Activity，可一次关闭全部
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = ArrayList<Activity>()

    /** Whether pages left open are watched for leaks; off while the app hands over to an outside page. */
    var enableLeakWatchDog = true

    /** 关闭全部 Activity；[keepLast] 为 true 时保留最近创建的那个 */
    fun finishAllActivities(keepLast: Boolean) {
        // Copying under the lock lets finish() run unlocked, and removals from onActivityDestroyed
        // cannot disturb this loop.
        val list = synchronized(activities) { ArrayList(activities) }
        // The last entry is the newest; an empty list gives null, sparing nothing.
        val keep = if (keepLast) list.lastOrNull() else null
        // Compared by identity; activities already finishing are skipped so finish() is not
        // repeated.
        list.forEach { if (it !== keep && !it.isFinishing) it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(activities) { activities.add(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(activities) { activities.remove(activity) }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @JvmField
        val instance = ActivityTracker()

        @JvmStatic
        fun getInstance(): ActivityTracker = instance
    }
}
