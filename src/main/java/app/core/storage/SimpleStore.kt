package app.core.storage

import android.content.SharedPreferences

/** A string store: `select(key).read()` reads a value, `write(key, value).commit()` writes one. */
class SimpleStore(private val prefs: SharedPreferences) {

    fun select(key: String): Entry = Entry(key)

    fun write(key: String, value: String): SharedPreferences.Editor = prefs.edit().putString(key, value)

    inner class Entry(private val key: String) {
        fun read(): String = prefs.getString(key, null) ?: throw NoSuchElementException(key)
    }
}
