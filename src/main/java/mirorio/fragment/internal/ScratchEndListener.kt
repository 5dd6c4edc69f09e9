/*
 * Listens to an animation's progress but acts only when it starts: it hides the shine view and, if
 * the fragment's sound flag is on, clicks the close button programmatically.
 */
package mirorio.fragment.internal

import android.animation.Animator
import android.view.View
import app.game.core.common.support.anim.AnimationProgressListener
import app.game.core.mirorio.databinding.FragmentMirorioBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ScratchEndListener(val fragment: MirorioFragment) : AnimationProgressListener {

    override fun update(progress: Float) {

    }

    override fun onAnimationStart(animation: Animator) {
        (fragment.bindingHolder as FragmentMirorioBinding).binding.shineView.run {
            visibility = View.INVISIBLE
            if (fragment.soundEnabled) {
                (fragment.bindingHolder as FragmentMirorioBinding)
                    .binding.closeButton.performClick()
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {

    }
}
