/*
 * Lazily created single holder of the default MMKV instance, reachable as kv or mmkv.
 */
package app.cache.store

import com.tencent.mmkv.MMKV

class MmkvStore {
    val kv: MMKV = MMKV.defaultMMKV()

    val mmkv: MMKV get() = kv

    companion object {
        private val lazyInstance = lazy { MmkvStore() }
        val instance: MmkvStore by lazyInstance
    }
}
