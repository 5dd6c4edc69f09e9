/*
 * Pairs an optional value of type T with a load status and a message. The nested object re-exports
 * four status constants from the API enum, so callers can write AdResult.AdStatus.LOADED.
 */
package ad.display.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus

data class AdResult<T>(val value: T?, val status: com.vellafen.api.biz.ad.entity.ad.AdStatus, val message: String) {

    /**
     * Both adStatus and result are getters that return the same constructor status.
     */
    val adStatus: com.vellafen.api.biz.ad.entity.ad.AdStatus get() = status

    val result: com.vellafen.api.biz.ad.entity.ad.AdStatus get() = status

    /** 以 AdResult.AdStatus.X 引用的状态名。 */
    object AdStatus {
        val LOADED = com.vellafen.api.biz.ad.entity.ad.AdStatus.LOADED
        val DISPLAYED = com.vellafen.api.biz.ad.entity.ad.AdStatus.DISPLAYED
        val FAILED = com.vellafen.api.biz.ad.entity.ad.AdStatus.FAILED
        val FILTERED = com.vellafen.api.biz.ad.entity.ad.AdStatus.FILTERED
    }
}
