package app.util.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** 把 JSON 数组解析为 [type] 的列表；不是合法 JSON 时为 null */
fun <T> String.parseJsonList(type: Class<T>): List<T>? = try {
    Gson().fromJson<List<T>>(this, TypeToken.getParameterized(List::class.java, type).type)
} catch (e: Exception) {
    null
}
