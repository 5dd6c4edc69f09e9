package app.ui.textscale.listener

import kotlin.jvm.internal.Ref

import app.core.anim.GuideAnimators
import app.core.callback.Receiver

class LifecycleCollector<T>(
    val holder: ScopedGuideLayer,
    val stateRef: Ref.ObjectRef<Any?>,
    val jobRef: Ref.ObjectRef<Any?>
) : Receiver<Boolean> {

    override fun accept(value: Boolean) {
        val controller = holder.controller
        val targetView = controller.targetView
        val lifecycle = controller.lifecycleOwner.lifecycle
        stateRef.element = GuideAnimators.start(targetView, lifecycle)
        // launch the collecting block in the owner's scope and keep its job
        jobRef.element = o0OO0oOO.oO0ooO0o.oO0ooO0o.ooOO0oOo.oO0ooO0o.o0000OOo(
            ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.ooOOo0Oo(holder.controller.owner),
            null, null, CollectorLaunchBlock(this, null), 3, null
        )
    }
}
