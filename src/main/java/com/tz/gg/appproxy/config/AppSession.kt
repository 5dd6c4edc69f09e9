/*
 * Both properties are getters, so every access reads the library's empty session or current bundle
 * anew.
 */
package com.tz.gg.appproxy.config

import app.onlineconfig.ConfigBundle
import app.onlineconfig.SessionManager

/**
 * 调试台读的会话：当前有效的在线配置，没有时为 null；EMPTY 为未取到配置时的空配置
 */
object AppSession {
    val EMPTY: ConfigBundle get() = app.onlineconfig.AppSession.emptySession

    val instance: ConfigBundle? get() = SessionManager.currentBundle()
}
