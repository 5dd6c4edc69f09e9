/*
 * One lazily built Gson serves every call.
 */
package app.common.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Gson 的常用读写
 */
object JsonUtils {
    private val gson by lazy { Gson() }

    fun gson(): Gson = gson

    /**
     * Builds the List-of-clazz type at run time, so Gson creates elements of clazz instead of
     * plain maps.
     */
    fun <T> fromJsonList(json: String, clazz: Class<T>): List<T>? =
        gson.fromJson(json, TypeToken.getParameterized(List::class.java, clazz).type)
}
