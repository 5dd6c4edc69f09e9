/*
 * Loads and requests report back through a ResultCallback carrying an AdResult of the request.
 */
package ad.loader.banner

import ad.display.model.AdResult
import app.ad.config.AdRequest
import app.ad.sdk.loader.banner.view.AdHandle
import app.ad.sdk.loader.banner.view.ViewHost
import app.media.track.ResultCallback

/**
 * 广告加载接口，[AdManager] 把调用转给设置的实现
 */
interface AdLoaderApi {

    /**
     * The base-package subinterface maps this to show, requestAd to load, and setAutoRefresh to
     * setDebug.
     */
    fun performLoad(request: AdRequest, host: ViewHost, callback: ResultCallback<AdResult<AdRequest>>): AdHandle?

    fun isLoaded(unitId: String): Boolean

    fun requestAd(unitId: String, callback: ResultCallback<AdResult<AdRequest>>): Boolean

    fun setAutoRefresh(enabled: Boolean): Boolean
}
