package app.ads.network

import ad.display.model.AdResult
import app.ads.log.feed.FeedLoggers
import app.media.track.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Logs a failed load of the ad on the list's error view. */
object AdLoadErrorHandler : ResultCallback<Any?> {
    override fun accept(t: Any?) {
        val result = t as? AdResult<*> ?: return
        if (result.status == AdStatus.ERROR) FeedLoggers.feedLogger().log(result.message)
    }
}
