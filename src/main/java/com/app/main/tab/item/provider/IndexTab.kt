package com.app.main.tab.item.provider

import app.menu.items.SecondaryCardItem
import com.tz.gg.kits.newtab.config.TabConfig

/** 积分标签：积分列表 */
class IndexTab : TabConfig(600, "积分", "/cl/fragment/point", page = SecondaryCardItem())
