/*
 * Holds only a weak reference to the last bound activity, so binding never keeps that activity
 * alive.
 */
package com.tz.gg.kits.host.init

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 记下当前的宿主主页
 */
object HostBinder {

    private var host: WeakReference<Activity>? = null

    fun bind(activity: Activity) {
        host = WeakReference(activity)
    }
}
