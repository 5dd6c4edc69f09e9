/*
 * Defines the tab host contract: implementers supply the bar, pager, configs and selection
 * handling, and the default members map these onto the manager's names.
 */
package com.tz.gg.kits.newtab

import androidx.viewpager.widget.ViewPager
import app.kits.tab.AbstractTabPage
import com.app.core.tabs.TabsReadyCallback
import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.newtab.config.TabConfig

/**
 * 主页标签的宿主：给出标签栏、页面容器和标签配置，接收标签选中和标签就绪
 */
interface MainTabContext : TabsReadyCallback {

    fun tabLayout(): TabLayout

    fun viewPager(): ViewPager

    fun tabConfigs(): List<TabConfig>?

    fun selectTab(position: Int, config: TabConfig?)

    /** [TabsManager] 通过以下成员使用宿主 */
    fun getTabLayout(): TabLayout = tabLayout()

    val viewPager: ViewPager
        get() = viewPager()

    /**
     * Returns the configs as pages, or null when tabConfigs returns null.
     */
    fun getTabs(): List<AbstractTabPage>? = tabConfigs()

    /**
     * A selected page that is not a TabConfig reaches selectTab with a null config.
     */
    fun onTabSelected(position: Int, page: AbstractTabPage) = selectTab(position, page as? TabConfig)

    /** 标签渲染完成 */
    fun release() = onTabsReady()
}
