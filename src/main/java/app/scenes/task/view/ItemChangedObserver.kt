/*
 * Refreshes a single row of the fragment's media list when the observed value is an in-range
 * position; null or out-of-range positions are ignored.
 */
package app.scenes.task.view

import androidx.lifecycle.Observer

class ItemChangedObserver<T>(private val fragment: SceneTaskFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val position = (value as Int?) ?: -1
        val size = fragment.mediaAdapter.items.size
        if (position in 0 until size) {
            fragment.mediaAdapter.notifyItemChanged(position)
        }
    }
}
