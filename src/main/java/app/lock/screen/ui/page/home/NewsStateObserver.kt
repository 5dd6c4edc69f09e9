/*
 * Logs each state it receives; on ERROR it runs ReplaceFragmentRunnable at once on the observing
 * thread.
 */
package app.lock.screen.ui.page.home

import androidx.lifecycle.Observer
import app.lock.LockScreenActivity
import app.lock.screen.ui.page.LockComponents
import app.battery.charge.fragment.ReplaceFragmentRunnable
import com.tz.gg.zz.lock.empty.NewsState

/**
 * 锁屏新闻加载失败时，把页面换成空屏页（充电进度与内容广告）
 */
class NewsStateObserver(private val activity: LockScreenActivity) : Observer<NewsState> {
    override fun onChanged(state: NewsState?) {
        LockComponents.logger().debug("news state $state")
        // A null state counts as not ERROR and is ignored, as are states arriving once the
        // fragment manager has saved its state.
        if (state != NewsState.ERROR || activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        ReplaceFragmentRunnable(activity).run()
    }
}
