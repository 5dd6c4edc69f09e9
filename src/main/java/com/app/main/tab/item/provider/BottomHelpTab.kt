package com.app.main.tab.item.provider

import app.menu.items.PermissionGuideItem
import com.tz.gg.kits.newtab.config.TabConfig

/** 客服标签：网页 */
class BottomHelpTab : TabConfig(1500, "客服", "/pipe/sense/web", page = PermissionGuideItem())
