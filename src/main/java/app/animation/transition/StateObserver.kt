/*
 * Drives an overlay from animator events delivered through LiveData. Update events parse the
 * progress string to a float, pass it to the optional listener and interpolate the image view
 * between the source and target bounds. Finish events report the end. Remove events detach the
 * image view from its container and then call the listener's onAnimationStart.
 */
package app.animation.transition

import app.animation.lifecycle.AnimatorEvent
import app.base.log.LogFacade
import app.support.text.codec.impl.ByteStringDecoder
import androidx.lifecycle.Observer
import core.strings.StringDecoder

class StateObserver<T>(
        val overlayLambda: OverlayShowLambda
) : Observer<Any?>
{
    override fun onChanged(it: Any?) {
        // A null value posted to the LiveData makes this cast throw.
        val state = it as AnimatorEvent
        // The flags are checked in order, so an event marked both update and finish is handled
        // only as an update.
        if (state.isUpdate) {
            state.progress?.let {
                try {
                    // A progress such as "abc" throws NumberFormatException before the listener
                    // runs, so neither the listener nor the view changes; the error is only
                    // logged.
                    overlayLambda.options?.update(java.lang.Float.parseFloat(it))
                    TransitionAnimator.interpolateView(overlayLambda.imageView, overlayLambda.sourceView,
                            overlayLambda.targetView, java.lang.Float.parseFloat(it))
                } catch (e: Exception) {
                    LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 146))
                            .e(ByteStringDecoder.decode(byteArrayOf(), 233) + e.message)
                }
            }
        } else if (state.isFinish) {
            overlayLambda.options?.onAnimationEnd(state.target)
        } else if (state.isRemove) {
            // The view is removed before the listener is notified.
            overlayLambda.container.removeView(overlayLambda.imageView)
            overlayLambda.options?.onAnimationStart(state.target)
        }
    }
}
