package com.app.main.tab.item.provider

import com.tz.gg.kits.newtab.config.TabConfig

/** 空的广告标签 */
class AdEmptyTab : TabConfig(2001, "推荐")
