/*
 * On any Boolean, starts the guide animation on the controller's target view, tied to the
 * lifecycle owner's lifecycle. It stores the returned value in the shared ref, replacing any
 * earlier one, then reports an event.
 */
package app.ui.textscale.listener

import kotlin.jvm.internal.Ref

import app.codec.text.TextDecoder
import app.core.anim.GuideAnimators
import app.core.callback.Receiver
import app.report.EventReporter

class CoroutineObserver<T>(
    val host: GuideLayer,
    val stateRef: Ref.ObjectRef<Any?>
) : Receiver<Boolean> {

    override fun accept(value: Boolean) {
        val controller = host.controller
        val targetView = controller.targetView
        val lifecycle = controller.lifecycleOwner.lifecycle
        stateRef.element = GuideAnimators.start(targetView, lifecycle)
        EventReporter.report(TextDecoder.decode(byteArrayOf(), 190))
    }
}
