package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 范围响应
 *
 * @param <T> 数据类型
 */
open class Range<T> : DailyDate() {
    /**
     * 最大值
     */
    @SerializedName("max")
    val max: T? = null

    /**
     * 最小值
     */
    @SerializedName("min")
    val min: T? = null

    /**
     * 平均值
     */
    @SerializedName("avg")
    val avg: T? = null
}
