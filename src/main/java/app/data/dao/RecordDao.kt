/*
 * Record data access: live and plain lists, title search, recycled records, Long-returning insert,
 * delete by id.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import app.data.model.Record

interface RecordDao{
    fun searchByTitle(title: String): LiveData<List<Record>>

    fun getAllLive():LiveData<List<Record>>

    fun getAll():List<Record>

    fun getRecycled(): List<Record>

    fun deleteById(id:Long)

    fun insert(record: Record):Long
}
