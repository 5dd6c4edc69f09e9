/*
 * Shows a video in a dialog. Inflating the binding sets the path and wires the listeners:
 * PreparedListener starts playback when ready, a tap or completion closes the dialog, and
 * WeightedPool receives errors. The lifecycle hooks pause the player when the dialog goes to the
 * background and release it when the view is destroyed.
 */
package app.cleanup.albumguide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.gallery.LayoutResources
import app.gallery.databinding.ImageTextTemplateBinding
import app.core.internal.common.dialog.BaseDialogFragment as BaseBindingDialogFragment
import app.ui.style.DialogStyles

class VideoDialogFragment(val videoPath: String) : BaseBindingDialogFragment() {
    /**
     * Assigned in createBinding, and every other member reads it, so createBinding must run before
     * any of them.
     */
    lateinit var binding: ImageTextTemplateBinding

    override fun getStyleId(): Int = DialogStyles.styleId()
    override fun getThemeId(): Int = DialogStyles.themeId()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate<ImageTextTemplateBinding>(
            inflater,
            LayoutResources.cleanupx_dialog_video,
            container,
            false,
            null,
        )
        // Setting the path begins preparation, and PreparedListener starts the video once
        // preparation completes.
        binding.videoView.setVideoPath(videoPath)
        binding.videoView.setOnPreparedListener(PreparedListener(binding.videoView))
        binding.videoView.setOnErrorListener(WeightedPool(this))
        binding.videoView.setOnClickListener(StopClickListener(this))
        binding.videoView.setOnCompletionListener(PlaybackCompletionListener(this))

        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping before suspend releases the player even when neither the tap nor the completion
        // listener has already done so.
        binding.videoView.stopPlayback()
        binding.videoView.suspend()
    }

    override fun onPause() {
        super.onPause()
        // Pause is called only while the view is actually playing.
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    companion object {
        fun newInstance(videoPath: String): VideoDialogFragment = VideoDialogFragment(videoPath)
    }
}
