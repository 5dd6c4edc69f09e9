/*
 * The tab limit is on only when the online tabLimit setting is exactly "1"; any other value, or no
 * value, means off.
 */
package com.tz.gg.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.onlineconfig.SessionManager

/**
 * 应用开关：在线配置 [KEY_TAB_LIMIT] 为 "1" 时主页只显示受限的标签；每次在线配置刷新都发出当前状态
 */
class AppSwitch {

    fun isTabLimited(): Boolean = SessionManager.getSetting(KEY_TAB_LIMIT) == "1"

    /**
     * Emits each time the refresh count changes, recomputing the flag at that moment.
     */
    fun statusData(): LiveData<Boolean> = Transformations.map(SessionManager.refreshTimes) { isTabLimited() }

    companion object {
        const val KEY_TAB_LIMIT = "tabLimit"

        val instance = AppSwitch()

        fun isBlocked(): Boolean = instance.isTabLimited()
    }
}
