/*
 * Serves prebuilt fragments and their titles to a ViewPager, one page per fragment in list order.
 */
package app.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.gallery.recycled.RecycledActivity

class PreviewPagerAdapter(
    activity: RecycledActivity,
    val fragments: ArrayList<out Any>,
    val titles: List<Any>,
    fragmentManager: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fragmentManager, behavior) {

    override fun getCount(): Int = fragments.size

    /**
     * Titles must line up with fragments and hold CharSequence values, or this cast throws.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position] as CharSequence

    override fun getItem(position: Int): Fragment = fragments[position] as Fragment
}
