/*
 * Adapts an activity to ViewHost, using its android.R.id.content view as the parent.
 */
package app.ads.renderer.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.sdk.loader.banner.view.ViewHost

class ActivityHost (private val activity: Activity): ViewHost {
    override fun getParent(): ViewGroup? = activity.findViewById<View>(android.R.id.content) as? ViewGroup

    override fun getActivity(): Activity? = activity

    private var tag: Any? = null

    /**
     * The stored tag is null until assignTag runs, so this returns false before then.
     */
    override fun hasTag(tag: Any): Boolean = this.tag == tag

    override fun assignTag(tag: Any) {
        this.tag = tag
    }

    override fun reset() {
        // Clears every child of the activity's content view, not only views added for ads.
        parent?.removeAllViews()
    }
}
