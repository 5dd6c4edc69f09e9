/*
 * Keeps a soft reference to a ViewHost and uses it to find an Activity or Context, and to place an
 * ad view into the host's parent container. Lookups try the host's own activity first, then fall
 * back to the parent view's context.
 */
package ads.nativead.render

import app.ad.sdk.loader.banner.view.ViewHost
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import app.render.host.api.ActivityHolder
import text.codec.StringDecoder
import java.lang.ref.SoftReference

class ActivityRefHolder(host: ViewHost? = null) : ActivityHolder {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 123)
        }
    }

    /**
     * Once the host has been collected, every method here sees a null holder.
     */
    private var activityRef: SoftReference<ViewHost>? = host?.let { SoftReference(it) }

    fun getHolder(): ViewHost? {
        return activityRef?.get()
    }

    override fun getActivity(): Activity? {
        // Only one ContextWrapper layer is unwrapped, so an Activity wrapped twice gives null.
        return getHolder()?.getActivity() ?: getHolder()?.getParent()?.getContext()
            ?.let { context ->
                when (context) {
                    is Activity -> context
                    is ContextWrapper -> if (context.baseContext is Activity) context.baseContext as Activity else null
                    else -> null
                }
            }
    }

    fun getContext(): Context? {
        // Unlike getActivity, this returns the parent's context even when it is not an Activity.
        return getHolder()?.getActivity() ?: getHolder()?.getParent()?.getContext()
    }

    override fun replaceContent(adView: View?, unitId: String?) {
        if (adView == null) {
            throw Exception(StringDecoder.decode(byteArrayOf(), 94) + unitId + "]")
        }
        // The holder must still be live and have a parent, or this throws.
        val parent: ViewGroup = getHolder()?.getParent()
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), 134) + unitId + "]")
        // Clearing first leaves the ad view as the container's only child.
        parent.removeAllViews()
        parent.addView(adView)
    }
}
