package app.core.anim

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator

/** The guide's pointer animation: the target view shakes while the lifecycle is resumed. */
object GuideAnimators {
    fun start(view: View, lifecycle: Lifecycle): BaseAnimator = JitterAnimator(lifecycle, view).apply { start() }
}
