/*
 * Stores and reads typed values in one private SharedPreferences file on the application context,
 * opened lazily on first use. put writes through one shared Editor and commits synchronously after
 * every call.
 */
package app.storage.util

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.common.text.codec.strings.StringDecoder

/**
 * 基于应用上下文的 SharedPreferences 单例工具。
 */
object PrefsStore {

    /**
     * The cast throws if ContextAccessor.context is not an Application.
     */
    val prefs: SharedPreferences by lazy {
        (ContextAccessor.context as Application)
            .getSharedPreferences(StringDecoder.decode(byteArrayOf(), 247), Context.MODE_PRIVATE)
    }

    // 共享同一个 Editor 实例
    val editor: SharedPreferences.Editor by lazy { prefs.edit() }

    init {
        StringDecoder.decode(byteArrayOf(), 158)
    }

    fun <T> put(key: String, value: T) {
        // Values of any other type, such as Double or a Set, are skipped, yet the commit below
        // still runs.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
        }
        editor.commit()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun getBoolean2(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    @JvmName("prefs")
    fun getPrefs(): SharedPreferences = prefs

    val instance: PrefsStore get() = this
}
