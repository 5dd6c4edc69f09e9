package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * Api响应Result字段公用基类
 */
open class ResultBase<T> {
    /** 主要内容 */
    @SerializedName("primary") private var primaryLabel: String = ""
}
