/*
 * Lazily creates one shared holder of the default MMKV key-value instance.
 */
package app.mine.data.store

import com.tencent.mmkv.MMKV

class KvStore private constructor() {
    companion object {
        val instance: KvStore by lazy { KvStore() }
    }

    val kv: MMKV = MMKV.defaultMMKV()
}
