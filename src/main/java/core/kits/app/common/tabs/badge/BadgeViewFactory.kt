/*
 * One shared factory whose tab-view builder can be swapped by assigning tabViewCreator.
 */
package core.kits.app.common.tabs.badge

import android.content.Context
import app.kits.tab.AbstractTabPage
import app.ui.tab.badge.Badgeable
import app.ui.tab.badge.TabBadgeView
import com.google.android.material.tabs.TabLayout

/**
 * 创建底部标签的视图（可显示红点）
 */
class BadgeViewFactory {

    /**
     * The default ignores the Tab argument, labels the view with page.tag and passes page.index to
     * setImageResource as the icon.
     */
    var tabViewCreator: TabViewCreator = TabViewCreator { context, _, page ->
        TabBadgeView(context).apply {
            setText(page.tag)
            setImageResource(page.index)
        }
    }

    fun interface TabViewCreator {
        fun createTabView(context: Context, tab: TabLayout.Tab, page: AbstractTabPage): Badgeable
    }

    companion object {
        val instance = BadgeViewFactory()
    }
}
