/*
 * Makes an ad request use a native renderer as its fallback, and attaches one extra entry from the
 * dialog's parameters.
 */
package app.ad.dialog

import app.ad.config.AdRequest
import app.ads.nativead.renderer.NativeRenderer
import app.media.track.ResultCallback

class ArgumentsConsumer(val dialog: AdDialogFragment) : ResultCallback<Any?> {
    override fun accept(result: Any?) {
        val request = result as AdRequest
        request.fallback = NativeRenderer()
        val key = dialog.params.key
        val value = dialog.params.value
        // The extra is added only when both key and value are non-null and non-empty.
        if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
            request.putExtra(key, value)
        }
    }
}
