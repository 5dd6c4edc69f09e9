package com.app.main.tab.item.provider

import app.menu.items.MenuEntry501
import com.tz.gg.kits.newtab.config.TabConfig

/** 精选标签：内嵌网页 */
class FatherTab : TabConfig(501, "精选", "/pipe/sense/web/embed", page = MenuEntry501())
