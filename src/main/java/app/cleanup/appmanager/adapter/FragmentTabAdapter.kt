/*
 * Serves a fixed list of fragments as pager pages and keeps track of whichever fragment the pager
 * currently makes primary.
 */
package app.cleanup.appmanager.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The fragment manager must be non-null, since the !! throws otherwise.
 */
class FragmentTabAdapter(fragmentManager: FragmentManager?, fragmentList: ArrayList<Fragment>) :
    FragmentPagerAdapter(fragmentManager!!) {

    private val fragments: List<Fragment> = fragmentList
    /**
     * Set only in setPrimaryItem, so reading it before the pager shows a page throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentFragment: Fragment

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        this.currentFragment = item as Fragment
        super.setPrimaryItem(container, position, item)
    }
}
