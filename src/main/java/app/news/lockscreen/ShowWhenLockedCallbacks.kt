package app.news.lockscreen

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

/**
 * [ShowWhenLockedCallbacks] 是锁屏新闻功能的 Activity 生命周期回调。
 *
 * 在每个 activity 被创建时，检查其类名是否位于 [lockedActivityNames] 集合中。
 * 匹配的 activity 在 API 27 及以上通过 [Activity.setShowWhenLocked] 设置，并统一添加 FLAG_SHOW_WHEN_LOCKED
 * 标志，使其可以显示在锁屏上方。
 */
class ShowWhenLockedCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * [lockedActivityNames] 是允许显示在锁屏上方的 activity 类名集合
     */
    private val lockedActivityNames = arrayListOf<String>()

    /**
     * [onActivityCreated] 检查 activity 的类名是否位于 [lockedActivityNames] 集合中，
     * 并将其配置为在锁屏上方显示
     *
     * @param activity 正在创建的 activity
     * @param savedInstanceState 之前保存的状态实例
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 判断当前 activity 是否在白名单列表中
        if (lockedActivityNames.contains(activity.javaClass.name)) {
            // API >= 27 时调用 setShowWhenLocked 允许 activity 在锁屏上方显示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activity.setShowWhenLocked(true)
            }
            // 所有版本均添加 Flag 以达到在锁屏上方显示的目的
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
    }

    /**
     * [onActivityStarted] activity 生命周期回调，本场景无需处理
     *
     * @param activity 已启动的 activity
     */
    override fun onActivityStarted(activity: Activity) {
        // do nothing
    }

    /**
     * [onActivityResumed] activity 生命周期回调，本场景无需处理
     *
     * @param activity 已恢复的 activity
     */
    override fun onActivityResumed(activity: Activity) {
        // do nothing
    }

    /**
     * [onActivityPaused] activity 生命周期回调，本场景无需处理
     *
     * @param activity 已暂停的 activity
     */
    override fun onActivityPaused(activity: Activity) {
        // do nothing
    }

    /**
     * [onActivityStopped] activity 生命周期回调，本场景无需处理
     *
     * @param activity 已停止的 activity
     */
    override fun onActivityStopped(activity: Activity) {
        // do nothing
    }

    /**
     * [onActivitySaveInstanceState] activity 生命周期回调，本场景无需处理
     *
     * @param activity 已保存状态的 activity
     * @param outState 待写入持久化状态的 Bundle
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // do nothing
    }

    /**
     * [onActivityDestroyed] activity 生命周期回调，本场景无需处理
     *
     * @param activity 已销毁的 activity
     */
    override fun onActivityDestroyed(activity: Activity) {
        // do nothing
    }
}
