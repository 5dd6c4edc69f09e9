package com.app.media.ui

import com.vellafen.module.cyleLor.VideoCleanFragment

/** The first sort tab's second choice: shows the media of filter 2 */
class FirstTabSecondaryAction(private val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        fragment.mModel.positions.value = 2
    }
}
