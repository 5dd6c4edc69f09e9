package app.cleanup.albumguide

import android.media.MediaPlayer

/** A video that can't be played closes its dialog. */
class WeightedPool(private val owner: VideoDialogFragment) : MediaPlayer.OnErrorListener {
    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        owner.dismiss()
        return true
    }
}
