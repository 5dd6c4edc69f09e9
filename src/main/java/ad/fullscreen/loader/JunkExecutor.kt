/*
 * Passes only the status of each ad result to a lambda and drops the result's value.
 */
package ad.fullscreen.loader

import app.media.track.ResultCallback
import ad.display.model.AdResult

/**
 * 代理回调
 */
class JunkExecutor<T>(
    val callback: (AdStatus) -> Unit,
) : ResultCallback<AdResult<T>> {

    override fun accept(adResult: AdResult<T>?) {
        // A null result throws here before the lambda runs.
        callback(adResult!!.status)
    }
}
