/*
 * Tapping the video stops playback, releases the player through suspend and closes the dialog, in
 * that order.
 */
package app.cleanup.albumguide

import android.view.View

class StopClickListener(val owner: VideoDialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.binding.videoView.stopPlayback()
        owner.binding.videoView.suspend()
        owner.dismiss()
    }
}
