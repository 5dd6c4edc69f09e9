/*
 * Hands out the shared KotlinRuntime store and builds prefixed keys; a null name is passed on as
 * the text null.
 */
package com.kit.base.util.kv.store

import app.data.store.KotlinRuntime
import app.sdk.base.lib.storage.prefs.PrefStore

/**
 * 键值存储：默认 MMKV 的 Rx 读取视图，及由前缀与名称拼成的键
 */
object KvManager {
    fun store(): KotlinRuntime = KotlinRuntime.getInstance()

    fun buildKey(prefix: String, name: String?): String = PrefStore.buildKey(prefix, name.toString())
}
