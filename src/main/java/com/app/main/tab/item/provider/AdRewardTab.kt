package com.app.main.tab.item.provider

import com.tz.gg.kits.newtab.config.TabConfig

/** 奖励广告标签 */
class AdRewardTab : TabConfig(2002, "福利")
