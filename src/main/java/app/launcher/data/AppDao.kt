/*
 * Suspending reads, inserts and deletes of stored SortKey items, including a clear of all of them.
 */
package app.launcher.data

interface AppDao {
    suspend fun getByKey(key: Long): List<SortKey>

    suspend fun insert(items: Array<SortKey>)

    suspend fun delete(items: Array<SortKey>)

    suspend fun deleteAll()

    suspend fun getAll(): List<SortKey>
}
