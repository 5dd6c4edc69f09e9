package com.app.main.tab.item.provider

import com.tz.gg.kits.newtab.config.TabConfig

/** 刮卡标签：刮刮卡 */
class ScratchTab : TabConfig(101, "刮卡", "/mirorio/pages/home")
