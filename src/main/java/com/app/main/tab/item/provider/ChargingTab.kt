package com.app.main.tab.item.provider

import com.tz.gg.kits.newtab.config.TabConfig

/** 充电标签 */
class ChargingTab : TabConfig(901, "充电")
