package com.mc.cpyr.lib_common.storage

import app.storage.kv.KeyValueStore
import com.tencent.mmkv.MMKV

/** The default MMKV holder under this name: hands on to [KeyValueStore]. */
object KvManager {
    fun getInstance(): KvManager = this

    val mmkv: MMKV get() = KeyValueStore.instance.kv
}
