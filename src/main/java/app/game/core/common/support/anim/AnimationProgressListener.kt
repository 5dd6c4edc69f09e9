package app.game.core.common.support.anim

/** The fly animation's listener under the name the scratch card gives it. */
typealias AnimationProgressListener = app.animation.transition.TransitionAnimator.AnimationListener
