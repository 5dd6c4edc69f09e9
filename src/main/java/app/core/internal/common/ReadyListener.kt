/*
 * Runs once storage is ready. In order, it logs cache_ready, starts the session, updates the
 * online config, and then schedules five background jobs with the same initial delay.
 */
package app.core.internal.common

import app.onlineconfig.AppSession
import app.onlineconfig.SessionManager
import app.proxy.work.schedule.WorkScheduler

/**
 * 本地存储读完后：记下启动就绪事件，恢复已存的在线配置并开始刷新，排上各后台任务（之后由它们自己续排）
 */
object ReadyListener : Runnable {
    override fun run() {
        AnalyticsSink.report("cache_ready")
        AppSession.startSession()
        SessionManager.update(false)
        WorkScheduler.scheduleConfigDog(WorkScheduler.initialDelay)
        WorkScheduler.scheduleAliveCheck(WorkScheduler.initialDelay)
        WorkScheduler.scheduleAppAlive(WorkScheduler.initialDelay)
        WorkScheduler.scheduleMmc(WorkScheduler.initialDelay)
        // This job takes the app context from the component holder rather than from WorkScheduler.
        com.tz.gg.appproxy.at.work.ATOnlineUpdateWork.schedule(app.base.di.AppComponentHolder.baseAppComponent.context(), WorkScheduler.initialDelay)
    }
}
