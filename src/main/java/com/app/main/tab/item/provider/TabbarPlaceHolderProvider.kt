package com.app.main.tab.item.provider

import com.tz.gg.kits.newtab.config.TabConfig

/** 标签栏的占位标签：空页面 */
class TabbarPlaceHolderProvider : TabConfig(0, "")
