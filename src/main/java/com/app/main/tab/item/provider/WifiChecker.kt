package com.app.main.tab.item.provider

import app.menu.items.NetworkCardItem
import com.tz.gg.kits.newtab.config.TabConfig

/** 测速标签：网络测速 */
class WifiChecker : TabConfig(201, "测速", "/redPack/fragment/envelope_test", page = NetworkCardItem())
