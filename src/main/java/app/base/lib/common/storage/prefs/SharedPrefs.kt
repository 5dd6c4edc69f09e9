/*
 * Wraps one private preferences file named shared_prefs, opened lazily through the app component's
 * context, so the component must be set before the first call. Writes use apply: later reads see
 * the value at once while the disk write finishes in the background. setBoolean, put and
 * setEnabled all end in putBoolean. storage returns this object, and getPreferences and
 * preferences return the same SharedPreferences.
 */
package app.base.lib.common.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import app.base.di.AppComponentHolder

/**
 * 基于应用 SharedPreferences 的键值存取。
 */
object SharedPrefs {

    private val prefs: SharedPreferences by lazy {
        AppComponentHolder.baseAppComponent.context().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
    }

    val storage: SharedPrefs get() = this

    fun getPreferences(): SharedPreferences = prefs

    fun preferences(): SharedPreferences = prefs

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun put(key: String, value: Boolean) = putBoolean(key, value)

    fun setEnabled(key: String, value: Boolean) = putBoolean(key, value)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
