package com.app.main.tab.item.provider

import app.menu.items.MenuEntry700
import com.tz.gg.kits.newtab.config.TabConfig

/** 服务标签：带标题栏的网页 */
class H5ServiceTab : TabConfig(700, "服务", "/pipe/sense/webToolbar", page = MenuEntry700())
