package com.app.main.tab.item.provider

import app.menu.items.MenuEntry1200
import com.tz.gg.kits.newtab.config.TabConfig

/** 清理标签：清理首页 */
class AppStorageCleanTab : TabConfig(1200, "清理", "/v_cl/fragment/home", page = MenuEntry1200())
