package app.ad.constants.storage

import com.tencent.mmkv.MMKV

class KvStorage private constructor() {
    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val instanceHolder = lazy { KvStorage() }

        fun getInstance(): KvStorage = instanceHolder.value
    }
}
