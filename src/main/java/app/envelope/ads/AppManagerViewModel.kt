package app.envelope.ads

import app.cache.model.DefaultStateRecord
import app.cache.model.SessionState
import app.cache.model.StateRecord

/** The home grid's model: [HomeData] is where its items come from and where they are kept. */
class AppManagerViewModel {
    interface HomeData {
        suspend fun loadDefaultItems(): List<DefaultStateRecord>
        suspend fun loadCachedItems(): List<DefaultStateRecord>?
        suspend fun loadPlayback(): List<StateRecord>?
        fun getIconRes(itemId: Int): Int
        suspend fun loadCategories(): List<SessionState>
        suspend fun loadSelectedItems(): List<StateRecord>
        suspend fun saveCategories(items: List<StateRecord>): Boolean
        suspend fun saveItems(items: List<StateRecord>): Boolean
    }
}
