/*
 * Starts the given video view as soon as its media is prepared, so playback begins without a tap.
 */
package app.cleanup.albumguide

import android.media.MediaPlayer
import android.widget.VideoView

class PreparedListener(val videoView: VideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer?) {
        videoView.start()
    }
}
