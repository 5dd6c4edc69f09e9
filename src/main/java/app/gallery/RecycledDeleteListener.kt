package app.gallery

import app.cleanup.albumguide.RecycledConfirmDialog
import app.data.model.Record
import app.task.ListenerRegistry

/** Confirmed in the recycle bin: the picked records are deleted for good. */
class RecycledDeleteListener(private val records: List<Record>) : RecycledConfirmDialog.ConfirmListener {
    override fun delete() {
        records.forEach { ListenerRegistry.getInstance().removeListener(it) }
    }

    override fun onConfirm() {
    }
}
