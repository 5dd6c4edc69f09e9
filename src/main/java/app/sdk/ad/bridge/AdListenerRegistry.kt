/*
 * Routes SDK callbacks to two kinds of listener: load listeners kept in listeners under the ad's
 * strategy name, and the listener of the shown ad's entry in AdCacheManager's cache under the ad's
 * id. The single instance is created lazily on the first getInstance call and registers itself as
 * ADManager's param callback at that moment.
 */
package app.sdk.ad.bridge

import ad.callback.CachedAdLoader
import ads.errors.load.model.AdLoadError
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import app.sdk.loader.cache.AdCacheManager

/**
 * The SDK's ad callback: load events go to the load listener of the ad's strategy, the events of a shown ad go to
 * the listener of its entry.
 */
class AdListenerRegistry private constructor() : ADManager.oO0ooO0o {

    val listeners = HashMap<String, CachedAdLoader?>()

    private fun shownListener(param: ADParam) = AdCacheManager.instance().cache[param.id]?.listener

    /**
     * Only load success, load fail, opened and closed are handled, and other statuses are ignored.
     * Both load results end with onLoadEnd.
     */
    override fun OOOO0O0(param: ADParam, status: Int) {
        val loadListener = listeners[param.strategyName]
        when (status) {
            ADParam.ADItemStaus_LoadSuccess -> loadListener?.apply {
                onLoadSuccess(param)
                onLoadEnd()
            }
            ADParam.ADItemStaus_LoadFail -> loadListener?.apply {
                // Without an error from the SDK, one is built from the status number and empty
                // strings.
                onLoadFailed(param.loadError ?: AdLoadError(status.toString(), "", "", ""))
                onLoadEnd()
            }
            ADParam.ADItemStaus_Opened -> shownListener(param)?.onAdShow(param)
            ADParam.ADItemStaus_Closed -> shownListener(param)?.onAdClose(param)
        }
    }

    override fun o00o0oOO(param: ADParam, result: ADDefine.ADResult?, error: AdLoadError?) {
        listeners[param.strategyName]?.onShow(param, error)
        if (result != ADDefine.ADResult.SUCCESS) shownListener(param)?.onAdShowFailed(param, error)
    }

    override fun oO0ooO0o(param: ADParam) {
        shownListener(param)?.onAdClick(param)
    }

    override fun o0OOoOo0(param: ADParam) {
        shownListener(param)?.onAdReward(param)
    }

    companion object {
        private val registry by lazy { AdListenerRegistry().also { ADManager.getInstance().setADParamCallback(it) } }

        @JvmStatic
        fun getInstance(): AdListenerRegistry = registry
    }
}
