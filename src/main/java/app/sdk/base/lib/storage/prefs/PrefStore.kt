/*
 * Reads SharedPreferences values as RxJava Singles: observable() returns an inner reader bound to
 * this store's prefs, and shared is one store over SharedPrefs.getPreferences(), created on first
 * use.
 */
package app.sdk.base.lib.storage.prefs

import android.content.SharedPreferences
import app.base.lib.common.storage.prefs.SharedPrefs
import io.reactivex.rxjava3.core.Single

/**
 * SharedPreferences 的 Rx 读取视图。
 */
class PrefStore(private val prefs: SharedPreferences) {

    fun observable(): Observable = Observable()

    inner class Observable {
        // fromCallable runs the read at each subscription, so a Single subscribed later sees the
        // value stored then, or defValue when the key is absent.
        fun getLong(key: String, defValue: Long): Single<Long> = Single.fromCallable { prefs.getLong(key, defValue) }
    }

    companion object {
        val shared: PrefStore by lazy { PrefStore(SharedPrefs.getPreferences()) }

        /**
         * Example: buildKey("ad", "7") gives "ad_7".
         */
        fun buildKey(vararg parts: String): String = parts.joinToString("_")
    }
}
