/*
 * Keeps, in a volatile flag that any thread can read, whether the owner that sent the latest event
 * is at least resumed.
 */
package com.vellafen.wifispeed.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 引导的生命周期：记录宿主页面是否在前台
 */
class GuideLifecycle : LifecycleEventObserver {

    @Volatile
    var resumed = false
        private set

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        resumed = source.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    companion object {
        /**
         * One shared instance; it learns nothing until it is added as an observer to a lifecycle.
         */
        private val guideLifecycle = GuideLifecycle()

        @JvmStatic
        fun getGuideLifecycle(): GuideLifecycle = guideLifecycle
    }
}
