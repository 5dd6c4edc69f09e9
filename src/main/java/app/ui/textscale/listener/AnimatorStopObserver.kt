/*
 * Stops the BaseAnimator held in the shared ref whenever any Boolean arrives.
 */
package app.ui.textscale.listener

import com.vellafen.baselib.view.anim.BaseAnimator

import kotlin.jvm.internal.Ref

import app.core.callback.Receiver

class AnimatorStopObserver<T>(val animatorRef: Ref.ObjectRef<Any?>) : Receiver<Boolean> {

    override fun accept(value: Boolean) {
        // If element is null, nothing happens; any other non-animator type throws
        // ClassCastException.
        val animator = animatorRef.element as BaseAnimator?
        animator?.stop()
    }
}
