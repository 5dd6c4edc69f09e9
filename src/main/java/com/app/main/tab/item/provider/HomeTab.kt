package com.app.main.tab.item.provider

import app.menu.items.MenuEntry4
import com.tz.gg.kits.newtab.config.TabConfig

/** 首页标签：清理首页 */
class HomeTab : TabConfig(4, "首页", "/v_cl/fragment/home", page = MenuEntry4())
