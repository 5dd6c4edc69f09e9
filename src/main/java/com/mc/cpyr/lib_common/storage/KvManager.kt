package com.mc.cpyr.lib_common.storage

import com.tencent.mmkv.MMKV

class KvManager private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val instanceHolder = lazy { KvManager() }

        fun getInstance(): KvManager = instanceHolder.value
    }
}
