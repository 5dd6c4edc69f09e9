/*
 * Shares one Store and one Config. Store.getLong returns a cold Flow that reads SharedPrefs only
 * when collected and emits a single value: the stored long, or the default if the key is absent.
 * Config carries Dispatchers.IO.
 */
package app.base.core.storage.kv.prefs

import app.base.lib.common.storage.prefs.SharedPrefs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 键值存储的协程读法：读出的值以 Flow 给出，读写在 [Config.dispatcher] 上进行
 */
object AppPrefs {

    class Store {
        fun getLong(key: String, defaultValue: Long): Flow<Long> = flow { emit(SharedPrefs.getLong(key, defaultValue)) }
    }

    class Config(@JvmField val dispatcher: CoroutineDispatcher)

    private val store = Store()
    private val config = Config(Dispatchers.IO)

    fun store() = store

    fun config() = config
}
