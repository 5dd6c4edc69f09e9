/*
 * Hides the ad view of an AdOwnerHolderAlt on ordinal 3 and resumes the waiting coroutine with
 * true on ordinals 6 or 7; a null status does nothing.
 */
package ad.events

import android.view.View
import app.media.track.ResultCallback
import app.ui.binding.layout.AdViewHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation

class AdVisibilityListener<T>(val owner: AdOwnerHolderAlt, val continuation: Continuation<Boolean>) : ResultCallback<Any?> {
    override fun accept(t: Any?) {
        val status = t as AdStatus?
        if (status != null) {
            // Branches on the AdStatus ordinal
            when (status.ordinal) {
                3 -> {
                    var viewHolder = owner.outer.holder() as AdViewHolder?
                    viewHolder!!.view.visibility = View.GONE
                }
                // A continuation resumes only once, so a second such status throws
                // IllegalStateException.
                6, 7 -> continuation.resumeWith(Result.success(true))
            }
        }
    }
}
