package app.core.data.store.kv.util

import android.content.Context
import app.base.di.AppComponentHolder
import io.reactivex.Single

/** A stored name → id map (the ids of the downloads the app started, by file name). */
class IdMap(private val name: String) {

    private val prefs
        get() = AppComponentHolder.baseAppComponent.context().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun get(key: String): String = prefs.getString(key, "") ?: ""

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** The name stored with this id, or "" when none. */
    fun query(id: Long): String =
        prefs.all.entries.firstOrNull { it.value == id.toString() }?.key ?: ""

    /** The same reads as Rx sources: an absent name gives "". */
    val rx = Rx()

    inner class Rx {
        fun get(key: String): Single<String> = Single.fromCallable { this@IdMap.get(key) }
    }
}

val idMap = IdMap("idMap")

fun joinKey(prefix: String, key: String): String = prefix + key
