package app.download.stats

import com.tencent.mmkv.MMKV

class KvStore private constructor() {
    /** Handle to the default instance used by the app. */
    private val kv: MMKV = MMKV.defaultMMKV()

    /**
     * Stores an integer under the internal key.
     * @param intValue persisted value
     */
    fun putInt(intValue: Int) {
        // Decodes the storage key.
        val keyBytes = byteArrayOf()
        for (index in 8 downTo 1) {
            keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
        }
        keyBytes[0] = (keyBytes[0].toInt() xor 74).toByte()
        kv.encode(String(keyBytes, Charsets.UTF_8), intValue)
    }

    /**
     * Reads the persisted integer.
     * @return stored value, or `0` if absent
     */
    fun getInt(): Int {
        // Decodes the storage key.
        val keyBytes = byteArrayOf()
        for (index in 8 downTo 1) {
            keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
        }
        keyBytes[0] = (keyBytes[0].toInt() xor 74).toByte()
        return kv.decodeInt(String(keyBytes, Charsets.UTF_8), 0)
    }

    companion object {
        private val instanceHolder = lazy { KvStore() }

        /** Singleton accessor for the key-value store. */
        fun getInstance(): KvStore = instanceHolder.value
    }
}
