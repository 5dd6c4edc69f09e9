package app.cylelor.ui

import app.media.track.MediaTrack

object ItemSelectFunction : Function1<MediaTrack, Unit> {
    // Takes the item and does nothing with it.
    override fun invoke(track: MediaTrack) {
    }
}
