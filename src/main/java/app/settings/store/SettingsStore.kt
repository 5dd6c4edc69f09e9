/*
 * Keeps app settings in the default MMKV through one store created on first access; reads fall
 * back to false and 0 when a key was never written.
 */
package app.settings.store

import com.tencent.mmkv.MMKV

/** App settings kept in the default MMKV: a flag and two time stamps. */
class SettingsStore private constructor() {

    /**
     * MMKV must be initialised before the first getInstance call, because the lazy holder creates
     * this store at that point.
     */
    val mmkv: MMKV = MMKV.defaultMMKV()

    fun readFlag(): Boolean = mmkv.decodeBool(KEY_FLAG, false)

    fun readLongPrimary(): Long = mmkv.decodeLong(KEY_FIRST, 0L)

    fun writeLongFirst(value: Long) {
        mmkv.encode(KEY_FIRST, value)
    }

    fun writeLongThird(value: Long) {
        mmkv.encode(KEY_THIRD, value)
    }

    companion object {
        private const val KEY_FLAG = "settings_flag"
        private const val KEY_FIRST = "settings_first_time"
        private const val KEY_THIRD = "settings_third_time"

        private val holder by lazy { SettingsStore() }

        @JvmStatic
        fun getInstance(): SettingsStore = holder

        /**
         * Java sees this as instanceOf; it returns the shared store, not a stored time, unlike the
         * instance method of the same Kotlin name.
         */
        @JvmName("instanceOf")
        fun readLongPrimary(): SettingsStore = holder
    }
}
