/*
 * Adds a date string, empty when absent, to the inherited dressing index and description.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 带日期的穿衣指数数据类
 */
class DressingDate : LifeIndexResponse.DressingIndex() {
    @SerializedName("date") private var date: String = ""
}
