package com.app.main.tab.item.provider

import app.menu.items.MenuEntry300
import com.tz.gg.kits.newtab.config.TabConfig

/** 工具标签：工具列表 */
class AppItemProvider : TabConfig(300, "工具", "/cleanupx/fragment/tools", page = MenuEntry300())
