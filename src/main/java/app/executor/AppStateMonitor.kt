/*
 * Counts started activities. Listeners hear onForeground only when the count leaves zero and
 * onBackground only when it returns to zero. Nothing is reported until the monitor is registered
 * as activity lifecycle callbacks.
 */
package app.executor

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** Tells its listeners when the app comes to the foreground (first started activity) and goes to the background (last stopped). */
class AppStateMonitor : Application.ActivityLifecycleCallbacks, ComponentCallbacks {

    interface Listener {
        fun onForeground()
        fun onBackground()
    }

    val registered = AtomicBoolean(false)
    val listeners = CopyOnWriteArrayList<Listener>()
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        // Post-increment tests the old count. A count of 0 notifies and becomes 1, while a second
        // started activity finds 1 and stays silent.
        if (started++ == 0) listeners.forEach { it.onForeground() }
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard stops a stop without a counted start from taking the count to -1. At -1 the
        // next start would miss onForeground.
        if (started > 0 && --started == 0) listeners.forEach { it.onBackground() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}

    companion object {
        val instance = AppStateMonitor()
    }
}
