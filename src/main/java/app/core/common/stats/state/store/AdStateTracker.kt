/*
 * A single lazily created store of ad-state counters and refresh times in the app's
 * SharedPreferences. Each read and write is wrapped in a deferred Rx source, so storage is touched
 * only on subscription.
 */
package app.core.common.stats.state.store

import app.base.lib.common.storage.prefs.SharedPrefs
import io.reactivex.Completable
import io.reactivex.Single

/** 广告状态的计数与各组计数最近一次刷新的时间，存在应用的 SharedPreferences 里 */
class AdStateTracker private constructor() {

    class Record(val refreshTimes: Long?)

    fun getInt(key: String, defValue: Int): Single<Int> =
        Single.fromCallable { SharedPrefs.getPreferences().getInt(key, defValue) }

    fun putInt(key: String, value: Int): Completable = Completable.fromAction { SharedPrefs.putInt(key, value) }

    /** 名为 [name] 的一组计数的记录；没有记过时其时间为空 */
    fun findRecord(name: String): Single<Record> = Single.fromCallable {
        val prefs = SharedPrefs.getPreferences()
        // contains separates a name never stored, giving null, from a stored 0; the 0L default is
        // used only if the key is absent.
        Record(if (prefs.contains(name)) prefs.getLong(name, 0L) else null)
    }

    companion object {
        private val tracker by lazy { AdStateTracker() }

        @JvmStatic
        fun getInstance(): AdStateTracker = tracker
    }
}
