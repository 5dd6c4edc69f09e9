/*
 * execute clears dispatched and registers a receiver for two broadcasts on the application
 * context. Each broadcast pushes one string into sink. dispatch unregisters the receiver, so it
 * must follow an execute, because Android throws when unregistering a receiver that is not
 * registered.
 */
package app.cleanup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.base.di.AppComponentHolder
import support.reactive.functions.Sink

/**
 * 监听 Home 键/最近任务（关闭系统对话框）与灭屏：把原因（系统给的 reason，灭屏时为广播 action）交给 [sink]
 */
class ScreenStateTask(private val sink: Sink<String>) : OneShotTask() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing action delivers nothing.
            val action = intent?.action ?: return
            // Screen-off broadcasts carry no reason extra, so the action string itself is passed
            // on.
            sink.accept(intent.getStringExtra(EXTRA_REASON) ?: action)
        }
    }

    override fun execute() {
        dispatched.set(false)
        AppComponentHolder.baseAppComponent.application().registerReceiver(receiver, IntentFilter().apply {
            addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            addAction(Intent.ACTION_SCREEN_OFF)
        })
    }

    override fun dispatch() {
        AppComponentHolder.baseAppComponent.application().unregisterReceiver(receiver)
    }

    companion object {
        /**
         * The extra key read from the close-system-dialogs broadcast.
         */
        const val EXTRA_REASON = "reason"
    }
}
