/*
 * Logs to the "session" logger whether SessionManager currently holds a session, each time it is
 * run.
 */
package app.core.internal.common.cache

import app.base.log.LogFacade
import app.onlineconfig.SessionManager

/**
 * 会话变化时记下当前的在线配置
 */
object SessionChangeListener : Runnable {
    override fun run() {
        LogFacade.getLogger("session").info("session changed: " + (SessionManager.session() != null))
    }
}
