package app.feature.main.search.ui.listener

import app.media.track.ResultCallback
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/** Stops the running animation and cancels the pending job when an event arrives. */
class EventLogger<T>(
    val animatorRef: Ref.ObjectRef<BaseAnimator?>,
    val targetRef: Ref.ObjectRef<Job?>
) : ResultCallback<Any?> {
    override fun accept(t: Any?) {
        animatorRef.element?.stop()
        targetRef.element?.cancel()
    }
}
