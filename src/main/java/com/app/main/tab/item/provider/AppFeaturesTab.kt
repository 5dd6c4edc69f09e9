package com.app.main.tab.item.provider

import app.menu.items.PrimaryCardItem
import com.tz.gg.kits.newtab.config.TabConfig

/** 功能标签：工具列表 */
class AppFeaturesTab : TabConfig(601, "功能", "/cleanupx/fragment/tools", page = PrimaryCardItem())
