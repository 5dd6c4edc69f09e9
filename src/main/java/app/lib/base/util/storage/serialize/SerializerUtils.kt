/*
 * The shared instance opens the private serializer preference file only on its first read.
 */
package app.lib.base.util.storage.serialize

import android.content.Context
import app.base.di.baseAppComponent
import com.google.gson.Gson

/** Values kept as JSON in the app's preferences. */
class SerializerUtils {
    private val prefs by lazy {
        baseAppComponent.application.getSharedPreferences("serializer", Context.MODE_PRIVATE)
    }

    fun getJSONSerializable(key: String): Any? {
        val json = prefs.getString(key, null) ?: return null
        // Parsed as Any, so {"a":1} comes back as a map holding 1.0; a missing key gives null.
        return Gson().fromJson(json, Any::class.java)
    }

    companion object {
        val instance: SerializerUtils by lazy { SerializerUtils() }
    }
}
