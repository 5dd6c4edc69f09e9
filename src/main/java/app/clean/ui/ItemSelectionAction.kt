/*
 * Applies a checkbox change to the fragment's state. Checking adds the item's size and moves the
 * item to the end of the list, while unchecking subtracts the size and drops the item; either way,
 * the state is saved afterwards.
 */
package app.clean.ui

import app.model2.ScanItem
import com.vellafen.module.tx.TxCleanFragment

class ItemSelectionAction(val fragment: TxCleanFragment) : (Boolean, ScanItem) -> Unit {
    override fun invoke(checked: Boolean, item: ScanItem) {
        val INITIAL_MODE = TxCleanFragment.INITIAL_MODE
        if (checked) {
            fragment.mModel.state.selectedSize += item.size
            // the item is kept in the list only once
            fragment.mModel.state.items?.let {
                if (it.contains(item)) {
                    it.remove(item)
                }
                it.add(item)
            }
        } else {
            fragment.mModel.state.selectedSize -= item.size
            fragment.mModel.state.items?.let {
                if (it.contains(item)) {
                    it.remove(item)
                }
            }
        }
        // The state is saved even when items is null, so the size change still persists.
        fragment.mModel.repository.save(fragment.mModel.state)
    }
}
