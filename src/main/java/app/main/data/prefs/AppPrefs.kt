/*
 * One lazily created instance; setConfirmTime hands the time to SettingsStore.writeLongFirst and
 * returns what that call returns.
 */
package app.main.data.prefs

import app.settings.store.SettingsStore

/** 应用偏好：用户确认隐私协议的时间 */
class AppPrefs private constructor() {

    fun setConfirmTime(time: Long) = SettingsStore.getInstance().writeLongFirst(time)

    companion object {
        private val holder by lazy { AppPrefs() }

        @JvmStatic
        fun getInstance(): AppPrefs = holder
    }
}
