package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 逐日天气预报
 */
class DailyWeather() {
    /**
     * 状态字符串
     */
    @SerializedName("status")
    private var status: String = ""

    /**
     * 温度预报
     */
    @SerializedName("temperature")
    val temperatures: MutableList<FloatResponse>? = null

    /**
     * 逐日天气数据
     */
    @SerializedName("skycon")
    private var skycons: MutableList<ValueHolder<String>>? = null

    /**
     * 逐日 08 点 ~ 20 点的天气数据
     */
    @SerializedName("skycon_08h_20h")
    val skycon08h20h: MutableList<ValueHolder<String>>? = null
}
