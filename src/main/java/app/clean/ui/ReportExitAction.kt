/*
 * Hands the fragment's pending items to the item store's current holder through sendItems.
 */
package app.clean.ui

import app.scope.ItemStore
import com.vellafen.module.tx.TxCleanFragment

class ReportExitAction(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        ItemStore.holder.get().sendItems(4, fragment.pendingItems)
    }
}
