package com.app.main.tab.item.provider

import app.menu.items.PhraseScreen
import com.tz.gg.kits.newtab.config.TabConfig

/** 充值标签：带标题栏的网页 */
class AppTopUpTab : TabConfig(800, "充值", "/pipe/sense/webToolbar", page = PhraseScreen())
