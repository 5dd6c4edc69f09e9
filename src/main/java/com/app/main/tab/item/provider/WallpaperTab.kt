package com.app.main.tab.item.provider

import com.tz.gg.kits.newtab.config.TabConfig

/** 壁纸标签 */
class WallpaperTab : TabConfig(900, "壁纸")
