package com.app.main.tab.item.provider

import app.menu.items.MenuEntry1000
import com.tz.gg.kits.newtab.config.TabConfig

/** 我的标签：我的页面 */
class MineTab : TabConfig(1000, "我的", "/app/mine", page = MenuEntry1000())
