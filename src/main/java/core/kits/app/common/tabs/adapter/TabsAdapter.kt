/*
 * Keeps its own copy of the tab pages in tabs and answers every pager query from it by position.
 */
package core.kits.app.common.tabs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.kits.tab.AbstractTabPage

/**
 * 主页标签的页面适配器：每个标签一页，标题为标签的 tag
 */
class TabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val tabs = ArrayList<AbstractTabPage>()

    fun update(list: List<AbstractTabPage>) {
        tabs.clear()
        tabs.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = tabs.size

    /**
     * A page whose fragment is null makes this throw NullPointerException.
     */
    override fun getItem(position: Int): Fragment = tabs[position].fragment!!

    /**
     * FragmentPagerAdapter names its fragments by this id, so two pages with the same type would
     * be given the same fragment.
     */
    override fun getItemId(position: Int): Long = tabs[position].type.toLong()

    override fun getPageTitle(position: Int): CharSequence = tabs[position].tag
}
