package app.cleanup.albumguide

import ad.display.model.AdResult
import app.media.track.ResultCallback

object CastConsumer : ResultCallback<AdResult<*>> {
    override fun accept(t: AdResult<*>) {
        // Nothing is done with the result.
    }

}
