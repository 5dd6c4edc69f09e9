package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 天文数据条目
 */
class AstroEntry() : Astro() {
    /**
     * 预报至的日期
     */
    @SerializedName("date")
    private var date: String = ""
}
