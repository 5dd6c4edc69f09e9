/*
 * Result callback that only casts each value to AdResult; a null or any other type throws.
 */
package app.ads.network

import ad.display.model.AdResult
import app.media.track.ResultCallback

internal object NoOpConsumer : ResultCallback<Any?> {
    override fun accept(value: Any?) {
        val result = value as AdResult<*>
    }
}
