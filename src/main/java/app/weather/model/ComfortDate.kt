/*
 * Adds a date string, empty when absent, to the inherited comfort index and description.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 带日期的舒适度指数数据类
 */
class ComfortDate : LifeIndexResponse.ComfortIndex() {
    @SerializedName("date") private var date: String = ""
}
