/*
 * Runs an action at once when the owner is at least RESUMED, and otherwise queues it. The
 * lifecycle observer runs the queue in order on ON_RESUME and drops it on ON_DESTROY.
 */
package app.base.kit.ui.lifecycle.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 在页面前台时执行动作：页面不在前台（如广告盖在上面）时先留着，回到前台再执行，页面销毁则丢弃
 */
class ActionDispatcher(private val owner: LifecycleOwner) {

    private val pending = ArrayList<Runnable>()

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // Copies and clears first. An action that dispatches again here finds the owner
                // RESUMED and runs at once, instead of changing the list being iterated.
                Lifecycle.Event.ON_RESUME -> ArrayList(pending).also { pending.clear() }.forEach { it.run() }
                Lifecycle.Event.ON_DESTROY -> pending.clear()
                else -> {}
            }
        })
    }

    fun dispatch(action: Runnable) {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) action.run() else pending.add(action)
    }
}
