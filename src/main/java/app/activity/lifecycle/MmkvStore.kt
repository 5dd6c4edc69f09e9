/*
 * Keeps one lazily created shared wrapper around the default MMKV instance for writing and reading
 * a Long.
 */
package app.activity.lifecycle

import com.tencent.mmkv.MMKV

/**
 * 在默认MMKV实例中存取一个Long值
 */
class MmkvStore private constructor() {

    companion object {
        private val storeLazy = lazy {
            MmkvStore()
        }

        fun get(): MmkvStore {
            return storeLazy.value
        }
    }

    /**
     * Throws NullPointerException on the first get() if defaultMMKV returns null.
     */
    private val mmkv = MMKV.defaultMMKV()!!

    fun saveLong(value: Long) {
        mmkv.encode(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 87), value)
    }

    fun loadLong(): Long {
        // Returns 0 when nothing is stored under the key.
        return mmkv.decodeLong(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 239), 0L)
    }
}
