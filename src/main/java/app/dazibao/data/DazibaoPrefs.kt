package app.dazibao.data

import com.tencent.mmkv.MMKV

/**
 * 大字报模块的 MMKV 存储
 */
class DazibaoPrefs private constructor() {

    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val prefs by lazy { DazibaoPrefs() }

        fun getInstance(): DazibaoPrefs = prefs
    }
}
