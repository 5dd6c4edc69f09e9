/*
 * One instance is created eagerly with the class. putLong wraps SharedPrefs.putLong, so the write
 * repeats on every subscription and does not happen if nobody subscribes.
 */
package app.data.storage.local.prefs.keyvalue.access

import app.base.lib.common.storage.prefs.SharedPrefs
import io.reactivex.rxjava3.core.Completable

/**
 * 键值存储的 Rx 写法：写入在订阅时进行
 */
class PreferenceStore private constructor() {

    fun putLong(key: String, value: Long): Completable = Completable.fromAction { SharedPrefs.putLong(key, value) }

    companion object {
        private val instance = PreferenceStore()

        @JvmStatic
        fun getInstance() = instance
    }
}
