/*
 * logOpen reads and writes SharedPrefs on every access, so it is false until set and currentState
 * reads it fresh each time.
 */
package com.tz.gg.appproxy

import app.base.lib.common.storage.prefs.SharedPrefs

/**
 * 调试台的控制台日志开关，存在 SharedPrefs 的 toggleKey 下
 */
object ConsoleSettings {

    const val toggleKey = "ppp_console_log_open"

    var logOpen: Boolean
        get() = SharedPrefs.getBoolean(toggleKey, false)
        set(value) = SharedPrefs.putBoolean(toggleKey, value)

    fun currentState(): Boolean = logOpen
}
