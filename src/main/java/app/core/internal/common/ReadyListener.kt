package app.core.internal.common

import app.onlineconfig.AppSession
import app.onlineconfig.SessionManager

/**
 * 本地存储读完后：记下启动就绪事件，恢复已存的在线配置并开始刷新
 */
object ReadyListener : Runnable {
    override fun run() {
        AnalyticsSink.report("cache_ready")
        AppSession.startSession()
        SessionManager.update(false)
    }
}
