/*
 * Each call creates a new Handler on the activity's main Looper.
 */
package app.util.ui

import android.app.Activity
import android.os.Handler

/**
 * 页面所在主线程的 Handler
 */
object UiHandlers {

    fun of(activity: Activity): Handler = Handler(activity.mainLooper)
}
