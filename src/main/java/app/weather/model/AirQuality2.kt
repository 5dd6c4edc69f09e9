/*
 * Holds air-quality data that Gson fills from JSON by each @SerializedName key, and missing keys
 * keep their zero, empty or null defaults. Outside code can read only aqi, and within it only
 * chnValue; the pollutant fields and the description are private with no accessor.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 空气质量数据
 */
class AirQuality2 {
    /** 细颗粒物PM2.5 */
    @SerializedName("pm25") private var pm25: Float = 0f
    /** 粗颗粒物PM10 */
    @SerializedName("pm10") private var pm10: Float = 0f
    /** 臭氧 */
    @SerializedName("o3") private var ozone: Float = 0f
    /** 二氧化硫 */
    @SerializedName("so2") private var sulfurDioxide: Float = 0f
    /** 一氧化碳 */
    @SerializedName("co") private var carbonMonoxide: Float = 0f
    /** 二氧化氮 */
    @SerializedName("no2") private var nitrogenDioxide: Float = 0f

    /**
     * 空气质量指数详情
     */
    class AqiValue {
        /** 中国空气质量标准AQI */
        @SerializedName("chn") var chnValue: Float = 0F
            /**
             * The private setter only stops other code from changing the value; Gson still writes
             * the field by reflection.
             */
            private set
        /** 美国空气质量标准AQI */
        @SerializedName("usa") private var usaValue: Float = 0F
    }

    @SerializedName("description") private var description: AirQualityDescription? = null

    /**
     * 空气质量描述
     */
    class AirQualityDescription {
        /** 中国空气质量描述 */
        @SerializedName("chn") private var chnDescription: String = ""
        /** 美国空气质量描述 */
        @SerializedName("usa") private var usaDescription: String = ""
    }

    /**
     * Java callers read this as getAirQualityIndexDetails(), and it stays null when the JSON has
     * no aqi key.
     */
    @get:JvmName("getAirQualityIndexDetails")
    @SerializedName("aqi") var aqi: AqiValue? = null
        private set
}
