package com.app.main.tab.item.provider

import app.menu.items.MenuEntry1300
import com.tz.gg.kits.newtab.config.TabConfig

/** 加载中的占位标签：空页面 */
class LoadingProvider : TabConfig(1300, "加载", page = MenuEntry1300())
