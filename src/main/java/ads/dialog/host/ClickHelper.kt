/*
 * The count goes through CounterStore as a Task; the alarm key and timestamp use SharedPrefs
 * directly.
 */
package ads.dialog.host

import ads.data.store.CounterStore
import app.base.lib.common.storage.prefs.SharedPrefs
import kotlinx.coroutines.tasks.await

/** 过期检查存下的值：剩余次数、计数的键与开始的时间 */
class ClickHelper {

    /**
     * The Task is already complete, so await resumes at once; a missing count reads 0.
     */
    suspend fun loadCount(): Int = CounterStore.getInstance().getInt(KEY_COUNT, 0).await()

    fun saveCount(count: Int) {
        CounterStore.getInstance().putInt(KEY_COUNT, count)
    }

    /**
     * null when no alarm key has been stored.
     */
    fun getAlarmKey(): String? = SharedPrefs.getPreferences().getString(KEY_ALARM, null)

    fun loadTimestamp(): Long = SharedPrefs.getLong(KEY_TIME, 0L)

    fun saveTimestamp(time: Long) = SharedPrefs.putLong(KEY_TIME, time)

    companion object {
        private const val KEY_COUNT = "expiry_count"
        private const val KEY_ALARM = "expiry_alarm_key"
        private const val KEY_TIME = "expiry_time"
    }
}
