package app.cleanup.sort

import androidx.fragment.app.Fragment
import lib.fragment.pager.BaseFragmentPagerAdapter
import lib.fragment.pager.FragmentManager

class TabFragmentAdapter(
    val fragments: List<Fragment>,
    fm: FragmentManager
) : BaseFragmentPagerAdapter(fm, 1) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
