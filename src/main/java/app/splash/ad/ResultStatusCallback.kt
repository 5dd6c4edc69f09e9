/*
 * Logs each ad result and forwards true to the delegate only when the result's status ordinal is 6
 * or 7; any other status produces no callback at all.
 */
package app.splash.ad

import app.base.util.text.codec.TextDecoder
import app.nav.ext.PermissionHelper
import ad.display.model.AdResult
import app.media.track.ResultCallback

class ResultStatusCallback<T>(private val delegate: ResultCallback<Boolean?>) : ResultCallback<AdResult<*>> {
    override fun accept(adResult: AdResult<*>) {
        PermissionHelper.newRequester()
            .debug(TextDecoder.decode(byteArrayOf(), 9) + adResult)
        val ordinal = adResult.status.ordinal
        if (ordinal == 6 || ordinal == 7) {
            delegate.accept(true)
        }
    }
}
