/*
 * Holds one shared callback instance; accept casts its result to AdStatus, where null passes and
 * any other type throws ClassCastException.
 */
package scenes.landing.content

import app.media.track.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusConsumer<T> : ResultCallback<Any?> {

    companion object {
        @JvmField
        val instance = AdStatusConsumer<Any>()
    }

    override fun accept(t: Any?) {
        val adStatus = t as AdStatus?

    }
}
