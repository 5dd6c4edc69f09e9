package com.app.main.tab.item.provider

import com.tz.gg.kits.newtab.config.TabConfig

/** 广告标签 */
class AdItemProvider : TabConfig(2000, "推荐")
