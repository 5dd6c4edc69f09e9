package base.ui.glide

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** The transition that feed images fade in with. */
object GlideTransitions {
    val factory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
}
