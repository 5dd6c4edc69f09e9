/*
 * Result body whose daily key Gson parses into type T, next to the inherited primary field.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 含daily字段的Result数据
 */
class DailyRecord<T> : ResultBase<T>() {
    /** 每日数据 */
    @get:JvmName("getDaily")
    @SerializedName("daily") var daily: T? = null
        private set
}
