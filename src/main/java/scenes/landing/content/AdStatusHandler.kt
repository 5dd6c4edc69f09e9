/*
 * Holds one shared callback instance; accept casts its result to AdStatus, where null passes and
 * any other type throws ClassCastException.
 */
package scenes.landing.content

import app.media.track.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler<T> : ResultCallback<Any?> {

    companion object {
        @JvmField
        val instance = AdStatusHandler<Any>()
    }

    override fun accept(t: Any?) {
        val adStatus = t as AdStatus?
    }
}
