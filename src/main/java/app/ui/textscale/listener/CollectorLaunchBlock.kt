package app.ui.textscale.listener

import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.Continuation

/** The coroutine body LifecycleCollector launches in its page's scope: the guide's animation runs until that scope ends. */
class CollectorLaunchBlock(private val collector: LifecycleCollector<*>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            awaitCancellation()
        } finally {
            (collector.stateRef.element as BaseAnimator?)?.stop()
        }
    }
}
