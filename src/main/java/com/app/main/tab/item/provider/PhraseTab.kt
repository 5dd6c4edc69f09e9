package com.app.main.tab.item.provider

import app.menu.items.NetworkGuideItem
import com.tz.gg.kits.newtab.config.TabConfig

/** 成语标签：成语答题 */
class PhraseTab : TabConfig(200, "成语", "/phrase/new", page = NetworkGuideItem())
