package app.dazibao.data

import com.tencent.mmkv.MMKV

/**
 * 大字报模块的 MMKV 存储
 */
class DazibaoPrefs private constructor() {

    val mmkv: MMKV = MMKV.defaultMMKV()

    /** When the text-scale guide was last tapped. */
    fun saveClickTime(time: Long) {
        mmkv.encode(KEY_GUIDE_CLICK_TIME, time)
    }

    companion object {
        private val prefs by lazy { DazibaoPrefs() }
        private const val KEY_GUIDE_CLICK_TIME = "guide_click_time"

        fun getInstance(): DazibaoPrefs = prefs
    }
}
