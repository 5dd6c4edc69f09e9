/*
 * Tracks whether the app is in the background by counting started activities. Each start adds one
 * and clears isAppBackgrounded, and each stop takes one away and sets it again once the count
 * reaches zero. One shared instance serves both as the registered callback and as the holder of
 * the state.
 */
package app.ads.state

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 应用前后台状态：由登记到 ActivityLifecycleDispatcher 的回调（getDelegate）维护
 */
class AdStateTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Starts true, so the app reads as backgrounded until an activity starts.
     */
    val isAppBackgrounded = AtomicBoolean(true)

    private val startedCount = AtomicInteger()

    override fun onActivityStarted(activity: Activity) {
        if (startedCount.incrementAndGet() > 0) isAppBackgrounded.set(false)
    }

    override fun onActivityStopped(activity: Activity) {
        // Example: starting A and then B gives counts 1 and 2. Stopping A leaves 1 and the app
        // stays in the foreground, while stopping B reaches 0 and marks it as background.
        if (startedCount.decrementAndGet() <= 0) isAppBackgrounded.set(true)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField
        val INSTANCE = AdStateTracker()

        /**
         * Returns INSTANCE itself, so the registered callback and readers of isAppBackgrounded
         * share one counter.
         */
        @JvmStatic
        fun getDelegate(): Application.ActivityLifecycleCallbacks = INSTANCE
    }
}
