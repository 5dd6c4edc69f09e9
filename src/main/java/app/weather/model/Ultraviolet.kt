package app.weather.model

import app.weather.model.LifeIndexResponse as LifeIndexTypes
import com.google.gson.annotations.SerializedName

/**
 * 日紫外线强度预报数据
 */
class Ultraviolet() : LifeIndexTypes.UltravioletIndex() {
    /**
     * 预报至的日期
     */
    @SerializedName("date")
    private var date: String = ""
}
