/*
 * Generic envelope that Gson fills from an API reply, where the metadata fields are private and
 * only result, of type T, is readable. T is erased at runtime, so Gson builds result as the right
 * class only when it is given the full parameterized type, as with a TypeToken.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * Api响应通用基类
 */
open class ApiResponse<T> {
    /** 服务器时间 */
    @SerializedName("server_time") private var serverTime: Long = 0
    /** 位置 */
    @SerializedName("location") private var location: FloatArray = floatArrayOf(0F, 0F)
    /** 序列化名为空的整数字段 */
    @SerializedName("") private var code: Int = 0
    /** 状态 */
    @SerializedName("status") private var status: String = ""
    /** 响应数据对象 */
    @get:JvmName("getResponse")
    @SerializedName("result") var result: T? = null
        /**
         * Java sees this as getResponse(), and it is null when the reply has no result key.
         */
        private set
    /** 接口版本 */
    @SerializedName("api_version") private var apiVersion: String = ""
    /** 接口状态 */
    @SerializedName("api_status") private var apiStatus: String = ""
    /** 语言 */
    @SerializedName("lang") private var lang: String = ""
    /** 单位 */
    @SerializedName("unit") private var unit: String = ""
    /** 时区 */
    @SerializedName("timezone") private var timezone: String = ""
}
