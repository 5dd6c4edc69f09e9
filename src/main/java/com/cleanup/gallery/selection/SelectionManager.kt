package com.cleanup.gallery.selection

import app.data.model.Record
import app.task.ListenerRegistry

class SelectionManager {
    val selectionLiveData: ListenerRegistry.Selection get() = ListenerRegistry.getInstance().listeners

    /** Picks all the given records, or none when [clear] is set. */
    fun selectAll(records: List<Record>, clear: Boolean) {
        selectionLiveData.setSelected(if (clear) emptyList() else ArrayList(records))
    }

    companion object {
        private val instance = SelectionManager()

        fun getInstance(): SelectionManager = instance
    }
}
