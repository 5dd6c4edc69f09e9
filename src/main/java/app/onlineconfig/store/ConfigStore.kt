/*
 * Returns AppSession's cached bundle as is, without SessionManager's isValid filter.
 */
package app.onlineconfig.store

import app.onlineconfig.AppSession
import app.onlineconfig.ConfigBundle

/** 当前会话的在线配置 */
object ConfigStore {
    @JvmStatic
    fun current(): ConfigBundle? = AppSession.instance.cache
}
