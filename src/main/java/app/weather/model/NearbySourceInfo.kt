package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 邻近来源数据类
 */
class NearbySourceInfo {
    /**
     * 本地数据
     */
    class LocalSource {
        /** 强度 */
        @SerializedName("intensity") private var intensity: Float = 0f

        /** 数据状态 */
        @SerializedName("status") private var status: String = ""

        /** 数据源 */
        @SerializedName("datasource") private var datasource: String = ""
    }

    /**
     * 最近来源的数据
     */
    class NearestSource {
        /** 强度 */
        @SerializedName("intensity") private var intensity: Float = 0f

        /** 数据状态 */
        @SerializedName("status") private var status: String = ""

        /** 与本地距离 */
        @SerializedName("distance") private var distance: Float = 0f
    }

    /** 本地数据 */
    @SerializedName("local") private var localSource: LocalSource = LocalSource()

    /** 最近来源的数据 */
    @SerializedName("nearest") private var nearestSource: NearestSource = NearestSource()
}
