/*
 * Keeps each value as a string under its key in one private SharedPreferences file. The value's
 * write time is stored under the key plus ".time".
 */
package app.common.data.cache

import android.content.Context
import app.base.di.AppComponentHolder

/**
 * 简单的键值缓存：记下每个值写入的时间
 */
object CacheStore {

    class Entry(val value: String, val time: Long)

    private val prefs
        get() = AppComponentHolder.baseAppComponent.context().getSharedPreferences("cache_store", Context.MODE_PRIVATE)

    fun get(key: String): Entry? {
        val value = prefs.getString(key, null) ?: return null
        // A missing time reads as 0.
        return Entry(value, prefs.getLong("$key.time", 0))
    }

    fun put(key: String, value: String) {
        // apply commits in memory at once and writes to disk in the background.
        prefs.edit().putString(key, value).putLong("$key.time", System.currentTimeMillis()).apply()
    }
}
