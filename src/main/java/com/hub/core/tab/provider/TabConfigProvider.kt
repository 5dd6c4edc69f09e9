/*
 * Keeps the registered tab configs in one shared provider, keyed by type, and parses the tab
 * settings from the online config on each call. A missing or empty setting gives null, and so does
 * malformed JSON, so callers must handle null.
 */
package com.hub.core.tab.provider

import app.onlineconfig.SessionManager
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.tz.gg.kits.newtab.config.TabConfig

/**
 * 主页标签：注册的全部标签（按类型），以及在线配置给出的标签设置（顺序、标题、默认选中）
 */
class TabConfigProvider {

    val tabConfigMap = HashMap<Int, TabConfig>()

    fun register(tab: TabConfig) {
        // Registering a second tab with the same type replaces the first.
        tabConfigMap[tab.type] = tab
    }

    /** 在线配置 [KEY_TABS] 的标签设置；没有时为空 */
    fun settings(): TabSettings? {
        val json = SessionManager.getSetting(KEY_TABS)
        if (json.isEmpty()) return null
        // Every constructor parameter has a default, so Kotlin emits a no-arg constructor. Gson
        // uses it, and fields absent from the JSON keep null or 0. A syntax or type mismatch is
        // caught below and gives null.
        return try {
            Gson().fromJson(json, TabSettings::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** 标签设置：按顺序的标签，及正常/受限时默认选中的标签（其类型） */
    class TabSettings(
        @SerializedName("tabs") private val tabs: List<TabItem>? = null,
        @SerializedName("defaultIndex") private val defaultIndex: Int = 0,
        @SerializedName("limitedDefaultIndex") private val limitedDefaultIndex: Int = 0
    ) {
        fun tabConfigs(): List<TabItem>? = tabs

        fun defaultIndex(): Int = defaultIndex

        fun limitedDefaultIndex(): Int = limitedDefaultIndex
    }

    /** 一个标签：类型、标题（空时用标签的默认标题）、受限时隐藏的标记 */
    class TabItem(
        @SerializedName("type") val type: Int = 0,
        @SerializedName("title") private val title: String? = null,
        @SerializedName("flag") private val flag: Int = 0
    ) {
        fun title(): String? = title

        fun flag(): Int = flag
    }

    companion object {
        /** 在线配置中标签设置的键 */
        const val KEY_TABS = "tabs"

        /**
         * Created eagerly with the companion and returned by every instance() call.
         */
        private val instance = TabConfigProvider()

        fun instance(): TabConfigProvider = instance
    }
}
