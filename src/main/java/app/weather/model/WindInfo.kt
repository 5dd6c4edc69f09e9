/*
 * Wind direction and speed read from JSON, 0 when absent; Java calls getWindDirection() and
 * getWindSpeeds().
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 风数据
 */
open class WindInfo {
    /** 风向 */
    @get:JvmName("getWindDirection")
    @SerializedName("direction") var direction: Float = 0f
        private set
    /** 风速 */
    @get:JvmName("getWindSpeeds")
    @SerializedName("speed") var speed: Float = 0f
        private set
}
