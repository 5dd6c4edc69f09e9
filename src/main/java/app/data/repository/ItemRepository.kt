package app.data.repository

import androidx.lifecycle.LiveData
import app.data.dao.RecordDao
import app.data.model.Record
import app.util.text.codec.strings.StringDecoder

/**
 * Repository: kayıt DAO'su üzerinden LiveData sorgularını, ekleme ve silme işlemlerini sunar.
 */
class ItemRepository(val dao: RecordDao) {

    // Tüm kayıtları canlı olarak döndüren LiveData
    val allLive: LiveData<List<Record>> = dao.getAllLive()

    // Ekleme ve silme
    fun insert(Record: Record) = dao.insert(Record) > 0
    fun delete(Record: Record) {
        dao.deleteById(Record.id)
    }

    // Sabit sorgularla başlık araması (LiveData)
    val titleMatches: LiveData<List<Record>> =
        dao.searchByTitle(StringDecoder.decodeString(byteArrayOf(), 7))

    val titleMatchesAlt: LiveData<List<Record>> =
        dao.searchByTitle(StringDecoder.decodeString(byteArrayOf(), 182))
}
