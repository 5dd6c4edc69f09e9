package app.core.anim

import android.view.View
import androidx.lifecycle.Lifecycle
import app.ui.animation.createJitterAnimator

/** The guide's pointer animation: AnimatorFactory's jitter of the target view. */
object GuideAnimators {
    fun start(view: View, lifecycle: Lifecycle) = createJitterAnimator(view, lifecycle)
}
