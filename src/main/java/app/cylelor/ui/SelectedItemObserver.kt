package app.cylelor.ui

import androidx.lifecycle.Observer

/** Forwards an observed id to the owner when it is among the owner's selected ids. */
class SelectedItemObserver<T>(private val owner: CyleLorFragment) : Observer<T> {
    override fun onChanged(selectionIds: T) {
        val id = selectionIds as Int
        if (owner.selectedIds.contains(id)) {
            CyleLorFragment.groupByAge(owner, id)
        }
    }
}
