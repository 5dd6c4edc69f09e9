/*
 * Stores a type tag on the owning RecycledActivity each time a ViewPager page is selected; scroll
 * callbacks do nothing.
 */
package app.gallery

import androidx.viewpager.widget.ViewPager
import app.gallery.recycled.RecycledActivity
import app.util.text.StringDecryptor
import core.text.StringDecoder

class PageChangeListener(val owner: RecycledActivity) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        // Page 0 picks one tag and every other page picks the second, which is written through the
        // activity's first delegated property.
        val tag = if (position == 0) {
            StringDecoder.decode(ByteArray(0), 109)
        } else {
            StringDecryptor.decode(ByteArray(0), 85)
        }
        owner.typeDelegate.setValue(owner, RecycledActivity.propertyRefs[0], tag)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
