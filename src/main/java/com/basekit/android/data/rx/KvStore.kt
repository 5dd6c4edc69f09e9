/*
 * Writes string values into the default MMKV instance as Rx Completables, through one shared
 * instance reached by getApi (apiInstance from Java) or getInstance.
 */
package com.basekit.android.data.rx

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable

/**
 * 以 Rx 方式写入默认 MMKV 实例的键值存储。
 */
class KvStore private constructor(private val kv: MMKV) {

    /**
     * Nothing is written until the Completable is subscribed, and each subscription encodes the
     * value again.
     */
    fun put(key: String, value: String): Completable = Completable.fromAction { kv.encode(key, value) }

    // the draw plan's names for it
    fun save(key: String, value: String) = put(key, value)

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first calls get the same
        // instance.
        private val api by lazy { KvStore(MMKV.defaultMMKV()) }

        @JvmName("apiInstance")
        fun getApi(): KvStore = api

        fun getInstance(): KvStore = api
    }
}
