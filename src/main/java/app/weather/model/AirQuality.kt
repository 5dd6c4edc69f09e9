package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 空气质量的响应数据
 */
class AirQuality() {
    /**
     * PM 数据
     */
    @SerializedName("pm25")
    private var pm25: MutableList<Any>? = null

    /**
     * AQI 数据
     */
    @SerializedName("aqi")
    val aqi: MutableList<ValueRange>? = null
}
