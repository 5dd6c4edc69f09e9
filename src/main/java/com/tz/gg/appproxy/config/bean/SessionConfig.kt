/*
 * Holds session data shown in the debug console. Every field is a read-only val with a null
 * default (false for SessionStatus.valid), so a plain new instance carries no data.
 */
package com.tz.gg.appproxy.config.bean

import app.ads.settings.RemoteConfig

/**
 * 在线配置里调试台显示的会话段：列表、延时、时间点、每日展示与点击上限、位置 id 等
 */
class SessionConfig {
    val list: List<RemoteConfig.Entry>? = null
    val list2: List<RemoteConfig.Entry>? = null
    val extraList: List<RemoteConfig.Entry>? = null
    val delay: Long? = null
    val configName: String? = null
    val time: Long? = null
    val time2: Long? = null
    val time3: Long? = null
    /**
     * Per-day show and click caps; each is null when the config gave none.
     */
    val dailyLimit: Int? = null
    val clickLimit: Int? = null
    val unitId: String? = null
    val placementId: String? = null
    val extra: String? = null
    val remark: String? = null
    val version: Int? = null
}

/** 会话的标签 */
class SessionTag {
    val label: String? = null
}

/** 会话里各项的状态 */
class SessionStatus {
    val valid: Boolean = false
    val items: List<Item>? = null

    class Item {
        val name: String? = null
        val state: String? = null
    }
}

/** 会话的环境：类型与渠道 */
class SessionEnv {
    val type: String? = null
    val channel: String? = null
}
