/*
 * When playback ends, suspend releases the video view's player, and then the dialog is dismissed.
 */
package app.cleanup.albumguide

import android.media.MediaPlayer

class PlaybackCompletionListener(val owner: VideoDialogFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        owner.binding.videoView.suspend()
        owner.dismiss()
    }
}
