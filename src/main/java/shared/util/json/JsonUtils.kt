/*
 * One shared Gson does all conversions. fromJson turns any Exception, such as malformed JSON, into
 * null, while toJson lets its errors propagate.
 */
package shared.util.json

import com.google.gson.Gson

object JsonUtils {

    private val gson = Gson()

    /** 解析失败时为 null */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? =
        try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
