package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 逐时天气预报数据的条目
 */
class HourlyEntry() : WindInfo() {
    /**
     * 预报日期时间
     */
    @SerializedName("datetime")
    private var datetime: String = ""
}
