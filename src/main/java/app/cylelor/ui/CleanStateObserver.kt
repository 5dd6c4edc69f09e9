package app.cylelor.ui

import androidx.lifecycle.Observer
import app.util.HashUtils
import com.vellafen.module.cyleLor.VideoCleanFragment

/**
 * Updates the fragment's two action buttons: when the observed list is empty they are
 * switched off and dimmed, otherwise switched on and shown fully opaque.
 */
class CleanStateObserver<T>(
    private val fragment: VideoCleanFragment
) : Observer<T> {
    override fun onChanged(selectionIds: T) {
        if ((selectionIds as List<*>).isEmpty()) {
            HashUtils.applyState(byteArrayOf(), 254, VideoCleanFragment.tabCallbacks(fragment).primaryButton, false)
            VideoCleanFragment.tabCallbacks(fragment).primaryButton.setAlpha(0.5f)
            HashUtils.applyState(byteArrayOf(), 103, VideoCleanFragment.tabCallbacks(fragment).secondaryButton, false)
            VideoCleanFragment.tabCallbacks(fragment).secondaryButton.setAlpha(0.5f)
        } else {
            HashUtils.applyState(byteArrayOf(), 92, VideoCleanFragment.tabCallbacks(fragment).primaryButton, true)
            VideoCleanFragment.tabCallbacks(fragment).primaryButton.setAlpha(1f)
            HashUtils.applyState(byteArrayOf(), 128, VideoCleanFragment.tabCallbacks(fragment).secondaryButton, true)
            VideoCleanFragment.tabCallbacks(fragment).secondaryButton.setAlpha(1f)
        }
    }
}
