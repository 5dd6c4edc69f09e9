package com.app.media.ui

import com.vellafen.module.cyleLor.VideoCleanFragment

/** The second sort tab's second choice: shows the media of filter 8 */
class SecondTabSecondaryAction(private val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        fragment.mModel.positions.value = 8
    }
}
