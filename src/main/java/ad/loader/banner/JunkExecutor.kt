/*
 * Forwards every result, null included, unchanged to the wrapped callback.
 */
package ad.loader.banner

import ad.display.model.AdResult
import app.media.track.ResultCallback

/**
 * 代理回调，把加载结果转给调用方
 */
class JunkExecutor<T>(val callback: ResultCallback<AdResult<T>>) : ResultCallback<AdResult<T>> {

    override fun accept(adResult: AdResult<T>?) {
        callback.accept(adResult)
    }
}
