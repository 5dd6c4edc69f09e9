/*
 * record reads the stored count, defaulting to 0, and writes it back plus one, so 2 becomes 3.
 */
package app.lib.common.award.report

import com.mc.cpyr.lib_common.storage.KvManager

/**
 * 记下奖励页广告展示的次数
 */
object AdShowRecorder {

    private const val KEY_SHOWS = "award_ad_shows"

    fun record() {
        val mmkv = KvManager.getInstance().mmkv
        mmkv.encode(KEY_SHOWS, mmkv.decodeInt(KEY_SHOWS, 0) + 1)
    }
}
