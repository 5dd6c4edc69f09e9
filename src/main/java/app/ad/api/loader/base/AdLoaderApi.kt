/*
 * Implementers write setDebug, load and show, plus the inherited isLoaded; performLoad, requestAd
 * and setAutoRefresh are already filled in as one-line forwards with the same arguments and
 * result.
 */
package app.ad.api.loader.base

import ad.display.model.AdResult
import app.ad.config.AdRequest
import app.ad.sdk.loader.banner.view.AdHandle
import app.ad.sdk.loader.banner.view.ViewHost
import app.media.track.ResultCallback

/** The ad api under the names its implementation uses; [ad.loader.banner.AdManager] calls it under its own. */
interface AdLoaderApi : ad.loader.banner.AdLoaderApi {

    fun setDebug(enable: Boolean): Boolean

    fun load(unitId: String, callback: ResultCallback<AdResult<AdRequest>>): Boolean

    fun show(request: AdRequest, host: ViewHost, callback: ResultCallback<AdResult<AdRequest>>): AdHandle?

    override fun performLoad(request: AdRequest, host: ViewHost, callback: ResultCallback<AdResult<AdRequest>>) =
        show(request, host, callback)

    override fun requestAd(unitId: String, callback: ResultCallback<AdResult<AdRequest>>) = load(unitId, callback)

    /**
     * So turning auto-refresh on or off calls setDebug with that same flag.
     */
    override fun setAutoRefresh(enabled: Boolean) = setDebug(enabled)
}
