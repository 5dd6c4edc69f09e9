/*
 * Holds the default MMKV store in one lazily created object, which instance and Default both
 * return.
 */
package app.storage3

import com.tencent.mmkv.MMKV

class KvStorage private constructor() {
    val store: MMKV = MMKV.defaultMMKV()

    companion object {
        val instance: KvStorage by lazy {
            KvStorage()
        }

        val Default: KvStorage get() = instance
    }
}
