/*
 * Wraps the process-wide default MMKV instance to store and read one integer count, shared through
 * a lazily created singleton.
 */
package app.storage

import app.util.codec.text.keys.KeyDecoder
import com.tencent.mmkv.MMKV
import text.codec.TextDecoder

class MmkvStore private constructor() {

    /**
     * MMKV must be initialized before holder or getInstance is first read, since this runs in the
     * constructor.
     */
    val mmkv: MMKV = MMKV.defaultMMKV()

    fun setCount(count: Int) {
        mmkv.encode(KeyDecoder.decode(byteArrayOf(), 0x72), count)
    }

    fun getCount(): Int {
        return mmkv.decodeInt(TextDecoder.decode(byteArrayOf(), 0x7A), 0)//key 不存在时返回值
    }

    companion object {
        private val lazyInstance: Lazy<MmkvStore> = lazy { MmkvStore() }

        val holder: MmkvStore get() = lazyInstance.value

        /**
         * Returns the same instance as holder.
         */
        fun getInstance(): MmkvStore = lazyInstance.value
    }
}
