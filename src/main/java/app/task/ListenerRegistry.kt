package app.task

import androidx.lifecycle.MutableLiveData
import app.data.model.Record
import app.gallery.job.CompletelyDeleteJob

/** The recycle-bin records the user has picked, shared by the bin's pages. */
class ListenerRegistry {
    val listeners = Selection()

    /** Deletes the record for good and drops it from the picked ones. */
    fun removeListener(record: Record) {
        CompletelyDeleteJob(ValueHolder(record)).run()
        notifyListeners(record)
    }

    /** The record left the bin: it is no longer picked. */
    fun notifyListeners(record: Record) {
        listeners.setSelected(listeners.getSelected().orEmpty() - record)
    }

    class Selection : MutableLiveData<List<Record>>() {
        fun getSelected(): List<Record>? = value
        fun setSelected(records: List<Record>) {
            value = records
        }
    }

    companion object {
        private val instance = ListenerRegistry()

        fun getInstance(): ListenerRegistry = instance
    }
}
