package ad.cache.listener

import ads.errors.load.model.AdLoadError
import com.vimedia.ad.common.ADParam

/** The events of a shown ad, as the SDK reports them. */
interface AdListener {
    fun onAdShow(adParam: ADParam)
    fun onAdError()
    fun onAdClose(adParam: ADParam)
    fun onAdClick(adParam: ADParam)
    fun onAdReward(adParam: ADParam)
    fun onAdShowFailed(adParam: ADParam, s: AdLoadError?)
}
