package app.ad.constants.storage

import app.storage.kv.KeyValueStore

/** The default MMKV holder under this name: [KeyValueStore]. */
object KvStorage {
    fun getInstance(): KeyValueStore = KeyValueStore.instance
}
