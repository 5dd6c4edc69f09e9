package com.app.main.tab.item.provider

import app.menu.items.WifiCardItem
import com.tz.gg.kits.newtab.config.TabConfig

/** 转盘标签：幸运转盘 */
class LotteryTab : TabConfig(100, "转盘", "/lottery/dial", page = WifiCardItem())
