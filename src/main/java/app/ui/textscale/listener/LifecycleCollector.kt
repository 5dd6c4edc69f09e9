/*
 * On any Boolean, starts the guide animation on the controller's target view and stores it in
 * stateRef. It then launches CollectorLaunchBlock in the owner's lifecycleScope and stores the Job
 * in jobRef. lifecycleScope cancels that job when the owner is destroyed. Each call overwrites
 * both refs.
 */
package app.ui.textscale.listener

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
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
        jobRef.element = holder.controller.owner.lifecycleScope.launch(
            block = CollectorLaunchBlock(this, null)
        )
    }
}
