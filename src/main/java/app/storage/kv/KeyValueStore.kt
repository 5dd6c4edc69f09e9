/*
 * Holds one shared wrapper around the default MMKV store, created on the first read of instance.
 */
package app.storage.kv

import com.tencent.mmkv.MMKV

class KeyValueStore {
    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first reads create only one
        // instance.
        private val lazyInstance = lazy {
            KeyValueStore()
        }

        /**
         * 外部通过这个属性获取类的实例
         */
        val instance: KeyValueStore by lazyInstance
    }
}
