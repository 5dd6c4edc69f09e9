/*
 * Groups the per-day life index forecasts of a Gson-mapped response, with one list for each of
 * five indices.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * Each list stays null when its key is absent from the JSON, so callers must check before use.
 */
class LifeIndex() {
    /**
     * 舒适度预报数据
     */
    @SerializedName("comfort")
    val comfort: MutableList<ComfortDate>? = null

    /**
     * 洗车指数预报数据
     */
    @SerializedName("carWashing")
    val carWashing: MutableList<CarWashing>? = null

    /**
     * 穿衣指数预报数据
     */
    @SerializedName("dressing")
    val dressing: MutableList<DressingDate>? = null

    /**
     * 感冒指数预报数据
     */
    @SerializedName("coldRisk")
    val coldRisk: MutableList<ColdRiskDate>? = null

    /**
     * 日紫外线强度预报数据
     */
    @SerializedName("ultraviolet")
    val ultraviolet: MutableList<Ultraviolet>? = null
}
