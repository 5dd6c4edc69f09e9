/*
 * Wraps an ad-status function and forwards every status to it unchanged.
 */
package lottery.ui.redpacket

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusCallback(val callback: (AdStatus) -> Unit) : (AdStatus) -> Unit {
    override fun invoke(adStatus: AdStatus) {
        callback(adStatus)
    }
}
