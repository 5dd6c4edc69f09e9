package app.clean.ui

import app.clean.tx.data.CleanListItem

/** Once the clean list is filled, the header tells how much the scan found. */
class ScanItemsCallback(val observer: CleanListObserver<*>) : (List<CleanListItem>) -> Unit {
    override fun invoke(items: List<CleanListItem>) {
        val fragment = observer.fragment
        fragment.cardController.showTotalSize(fragment.mModel.scanResult)
    }
}
