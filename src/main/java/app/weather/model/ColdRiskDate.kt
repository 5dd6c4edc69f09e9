/*
 * Adds a date string, empty when absent, to the inherited cold-risk index and description.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 带日期的感冒指数数据类
 */
class ColdRiskDate : LifeIndexResponse.ColdRiskIndex() {
    @SerializedName("date") private var date: String = ""
}
