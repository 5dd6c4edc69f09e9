/*
 * Adds a nullable value of type T, read from the value key, to the inherited DailyDate fields.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 值容器
 */
class ValueHolder<T> : DailyDate() {
    /** 值 */
    @get:JvmName("getValue")
    @SerializedName("value") var value: T? = null
        private set
}
