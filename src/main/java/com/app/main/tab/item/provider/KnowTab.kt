package com.app.main.tab.item.provider

import app.menu.items.MenuEntry701
import com.tz.gg.kits.newtab.config.TabConfig

/** 知识标签：网页 */
class KnowTab : TabConfig(701, "知识", "/pipe/sense/web", page = MenuEntry701())
