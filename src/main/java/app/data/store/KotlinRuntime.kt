/*
 * A lazily created single instance wraps MMKV's default store. Each read and write runs only when
 * its Single or Completable is subscribed, so subscribing again reads the current value again.
 */
package app.data.store

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Int values in the default MMKV, read and written as Rx sources. */
class KotlinRuntime private constructor() {

    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun getInt(key: String, defaultValue: Int = 0): Single<Int> = Single.fromCallable { mmkv.decodeInt(key, defaultValue) }

    fun getLong(key: String, defaultValue: Long): Single<Long> = Single.fromCallable { mmkv.decodeLong(key, defaultValue) }

    fun putInt(key: String, value: Int): Completable = Completable.fromAction { mmkv.encode(key, value) }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls still create one instance.
         */
        private val holder by lazy { KotlinRuntime() }

        @JvmStatic
        fun getInstance(): KotlinRuntime = holder
    }
}
