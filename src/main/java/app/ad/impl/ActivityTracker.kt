/*
 * Lifecycle callback whose only reaction is to resume events. The first time an activity
 * implementing Tagged resumes, it starts the config load, and a flag keeps later resumes from
 * starting it again. The other callbacks do nothing. Because the constructor is private,
 * lazyInstance is the only way to get the tracker.
 */
package app.ad.impl

import ad.config.ConfigHelper
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.media.track.Tagged
import app.util.text.codec.core.StringCipher
import java.util.concurrent.atomic.AtomicBoolean

// Tracks activity lifecycle events; starts the config load on the first resume of a tagged activity
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    private var resumedOnce = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // An untagged activity resuming leaves the flag unset, so a later tagged activity can
        // still start the load.
        if (!resumedOnce.get() && activity is Tagged) {
            resumedOnce.set(true)
            ConfigHelper.startConfigLoad()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        @JvmField
        val lazyInstance: Lazy<ActivityTracker> = lazy { ActivityTracker() }

        init {
            StringCipher.decrypt(byteArrayOf(), 34)
        }
    }
}
