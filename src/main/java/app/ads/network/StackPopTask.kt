/*
 * Rx action that pops the last saved index from the loader's history stack and selects that
 * position through the click helper.
 */
package app.ads.network

import io.reactivex.rxjava3.functions.Action

internal class StackPopTask(private val owner: FeedLoader) : Action {
    override fun run() {
        val history = owner.indexQueue
        var index = -1
        if (!history.stack.isEmpty()) {
            try {
                index = history.stack.pop()
            } catch (e: Exception) {
                // Keep -1 when the stack cannot be popped.
            }
        }
        // Negative values, including the -1 default kept when the stack is empty or the pop fails,
        // mean that nothing is selected.
        val pos: Int? = index.takeIf { it >= 0 }
        if (pos != null) {
            owner.clickHelper.select(pos)
        }
    }
}
