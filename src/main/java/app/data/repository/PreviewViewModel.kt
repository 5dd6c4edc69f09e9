/*
 * Filters the repository's live list of all records down to those whose content equals the given
 * kind, redoing the filter on each emission of allLive. loadPreview and loadItems return the same
 * filtered stream, and each call builds a new LiveData.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.data.model.Record
import app.ui.base.binding.BaseViewModel

/** The recycle-bin records of one kind (the kind each record keeps as its content). */
class PreviewViewModel(val rep: ItemRepository) : BaseViewModel() {

    fun loadRecords(kind: String): LiveData<List<Record>> = rep.allLive.map { list -> list.filter { it.content == kind } }

    fun loadPreview(kind: String): LiveData<List<Record>> = loadRecords(kind)

    fun loadItems(kind: String): LiveData<List<Record>> = loadRecords(kind)

    class Factory(val rep: ItemRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PreviewViewModel(rep) as T
    }
}
