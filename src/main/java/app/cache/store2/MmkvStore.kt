/*
 * Stores one int in the default MMKV instance, reached through a lazily created singleton.
 */
package app.cache.store2

import app.Settings2
import com.tencent.mmkv.MMKV

/**
 * 在默认 MMKV 实例中保存字号档位。
 */
class MmkvStore private constructor() {

    val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * The getter and update compute the key with the same Settings2.sd call, so they hit the same
     * entry; an absent entry reads as 0.
     */
    fun getStoredValue(): Int = mmkv.decodeInt(Settings2.sd(byteArrayOf(), 199), 0)

    fun getScaleLevel(): Int = getStoredValue()

    fun update(level: Int) {
        mmkv.encode(Settings2.sd(byteArrayOf(), 199), level)
    }

    companion object {
        val storedValue: MmkvStore by lazy { MmkvStore() }

        fun getInstance(): MmkvStore = storedValue

        /**
         * The JVM name avoids a clash with the getter that the storedValue property generates,
         * which has the same signature.
         */
        @JvmName("storedValueOf")
        fun getStoredValue(): MmkvStore = storedValue
    }
}
