package app.clean.tx.model

import app.junk.scan.FileDeleter
import app.media.track.CountdownData
import app.scope.ItemStore
import app.sync.task.ServiceFactory
import app.ui.base.binding.BaseViewModel

/** The WeChat (mode 2) or QQ (mode 4) junk scan of the clean page, run through the item store. */
class TxCleanViewModel : BaseViewModel() {

    val state = TxCleanState()
    val repository = TxCleanRepository()

    var scanner: FileDeleter? = null

    /** The junk the scan found so far. */
    val scanResult: CountdownData
        get() = scanner?.queue?.value?.countdown ?: CountdownData()

    fun scan(mode: Int): FileDeleter = scanner ?: run {
        val deleter = if (mode == 4) ServiceFactory.newExtendedService() else ServiceFactory.newBasicService()
        scanner = deleter
        ItemStore.holder.get().putItem(deleter)
        deleter
    }
}
