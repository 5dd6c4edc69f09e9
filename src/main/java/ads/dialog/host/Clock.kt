/*
 * A missing session, config or value all yield the string "-1".
 */
package ads.dialog.host

import app.onlineconfig.SessionManager

/** 在线配置给的过期时长（秒），没有配置时为 -1 */
class Clock {
    fun getTimeout(): String = (SessionManager.session?.appConfig?.getExpiryTime() ?: -1L).toString()
}
