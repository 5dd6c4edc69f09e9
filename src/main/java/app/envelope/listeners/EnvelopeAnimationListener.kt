package app.envelope.listeners

import android.view.animation.Animation
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

class EnvelopeAnimationListener(
    val fragment: EnvelopeTestFragment,
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        val fragment = this.fragment
        // Only reads the view model; the value is not used
        fragment.envelopeViewModel
    }

    override fun onAnimationStart(animation: Animation?) {
        // Only reads the view model; the value is not used
        fragment.envelopeViewModel
    }
}
