/*
 * Wraps a fixed ViewGroup as a ViewHost with no activity, whose reset keeps children attached.
 */
package app.ads.renderer.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.sdk.loader.banner.view.ViewHost

class ViewGroupHost(private val parent: ViewGroup): ViewHost {
    override fun getParent(): ViewGroup = parent

    override fun getActivity(): Activity? = null

    private var tag: Any? = null

    /**
     * Compared with equals; before any assignTag the stored tag is null, so this returns false.
     */
    override fun hasTag(tag: Any): Boolean = this.tag == tag

    override fun assignTag(tag: Any) {
        this.tag = tag
    }

    /**
     * Unlike ActivityHost, this removes nothing: every existing child is set back to VISIBLE.
     */
    override fun reset() {
        with(parent) {
            if (childCount == 0) return
            for (i in 0 until childCount) {
                getChildAt(i).visibility = View.VISIBLE
            }
        }
    }
}
