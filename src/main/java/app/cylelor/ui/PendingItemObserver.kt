package app.cylelor.ui

import androidx.lifecycle.Observer

/** Forwards an observed id to the owner when it is among the owner's pending ids. */
class PendingItemObserver<T>(private val owner: AudioCleanFragment) : Observer<T> {
    override fun onChanged(selectionIds: T) {
        val id = selectionIds as Int
        if (owner.pendingIds.contains(id)) {
            AudioCleanFragment.groupByAge(owner, id)
        }
    }
}
