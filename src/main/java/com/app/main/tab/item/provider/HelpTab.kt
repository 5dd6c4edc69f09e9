package com.app.main.tab.item.provider

import app.menu.items.SecurityCheckItem
import com.tz.gg.kits.newtab.config.TabConfig

/** 帮助标签：网页 */
class HelpTab : TabConfig(3, "帮助", "/pipe/sense/web", page = SecurityCheckItem())
