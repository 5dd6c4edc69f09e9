/*
 * Swaps the fragment's scan view for its result view; GONE also removes the scan view from layout,
 * not just from sight.
 */
package app.clean.ui

import android.view.View
import com.vellafen.module.tx.TxCleanFragment

class ToggleViewsAction(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        val INITIAL_MODE = TxCleanFragment.INITIAL_MODE
        fragment.mBinding.resultView.visibility = View.VISIBLE
        fragment.mBinding.scanView.visibility = View.GONE
    }
}
