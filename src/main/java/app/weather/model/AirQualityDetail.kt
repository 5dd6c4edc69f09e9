package app.weather.model

import app.weather.WeatherUtils
import com.google.gson.annotations.SerializedName

/**
 * 空气质量详情的响应数据
 */
class AirQualityDetail() {
    /**
     * PM 详情
     */
    @SerializedName("pm25")
    private var pm25: MutableList<ValueHolder<Float>>? = null

    /**
     * Aqi 详情
     */
    @SerializedName("aqi")
    private var aqi: MutableList<ValueHolder<WeatherUtils.Companion>>? = null
}
