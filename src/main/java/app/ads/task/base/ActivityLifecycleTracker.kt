/*
 * Records timestamps in AdGate's holder state while a LockScreenActivity or TransparentActivity
 * exists: creation stores the current epoch milliseconds and destruction resets the value to 0.
 * LockScreenActivity writes lastShownAt and TransparentActivity writes lastLoadedAt, and all other
 * activities and callbacks are ignored.
 */
package app.ads.task.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ads.guard.AdGate
import ui.transparent.TransparentActivity
import app.lock.LockScreenActivity
import java.util.Date

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

  override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    when (activity) {
      is LockScreenActivity -> AdGate.holder.state.lastShownAt.set(Date().time)
      is TransparentActivity -> AdGate.holder.state.lastLoadedAt.set(Date().time)
    }
  }

  override fun onActivityStarted(activity: Activity) {
    // ignore
  }

  override fun onActivityResumed(activity: Activity) {
    // ignore
  }

  override fun onActivityPaused(activity: Activity) {
    // ignore
  }

  override fun onActivityStopped(activity: Activity) {
    // ignore
  }

  override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    // ignore
  }

  /**
   * Resets to 0L the same field that onActivityCreated set, so with two live instances of one
   * type, destroying either one clears it.
   */
  override fun onActivityDestroyed(activity: Activity) {
    when (activity) {
      is LockScreenActivity -> AdGate.holder.state.lastShownAt.set(0L)
      is TransparentActivity -> AdGate.holder.state.lastLoadedAt.set(0L)
    }
  }
}
