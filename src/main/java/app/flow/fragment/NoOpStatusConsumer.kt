/*
 * Initial closeStatusListener of the fragment, which accepts any status, null included, and does
 * nothing.
 */
package app.flow.fragment

import app.media.track.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object NoOpStatusConsumer : ResultCallback<AdStatus> {
    override fun accept(status: AdStatus?) {
    }
}
