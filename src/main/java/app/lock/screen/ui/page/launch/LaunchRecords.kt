/*
 * release cancels the notification with the given id through the app context; -1 marks no
 * notification and does nothing.
 */
package app.lock.screen.ui.page.launch

import androidx.core.app.NotificationManagerCompat
import app.base.di.AppComponentHolder

/**
 * 锁屏页的启动记录：页面由通知拉起时带着通知 id，页面销毁时撤下该通知
 */
object LaunchRecords {
    const val EXTRA_ID = "lock_launch_id"

    @JvmStatic
    fun release(id: Int) {
        if (id == -1) return
        NotificationManagerCompat.from(AppComponentHolder.baseAppComponent.context()).cancel(id)
    }
}
