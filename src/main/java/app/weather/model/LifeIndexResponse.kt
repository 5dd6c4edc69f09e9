/*
 * Groups five life indices read by Gson, each a nested object with an integer index and a text
 * desc. The top-level fields start as empty instances, so a missing key still gives an object with
 * index 0. The nested classes are open, and ColdRiskDate, ComfortDate and DressingDate extend them
 * to add a date.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 生活指数响应数据
 */
class LifeIndexResponse {
    /** 紫外线指数 */
    @SerializedName("ultraviolet") var ultraviolet: UltravioletIndex = UltravioletIndex()
        /**
         * An explicit JSON null can still be stored here by Gson despite the non-null Kotlin type.
         */
        private set

    /** 舒适度指数 */
    @SerializedName("comfort") var comfort: ComfortIndex = ComfortIndex()
        private set

    /** 洗车指数 */
    @SerializedName("carWashing") var carWashing: CarWashingIndex = CarWashingIndex()
        private set

    /** 穿衣指数 */
    @SerializedName("dressing") var dressing: DressingIndex = DressingIndex()
        private set

    /** 感冒指数 */
    @SerializedName("coldRisk") var coldRisk: ColdRiskIndex = ColdRiskIndex()
        private set

    /** 紫外线详情 */
    open class UltravioletIndex {
        /** 紫外线指数 */
        @get:JvmName("getUltravioletIndexValue")
        @SerializedName("index") var index: Int = 0
            /**
             * Java reads this as getUltravioletIndexValue(); this is the only index class whose
             * index is readable from outside.
             */
            private set

        /** 紫外线描述 */
        @SerializedName("desc") var desc: String? = null
            private set
    }

    /** 舒适度详情 */
    open class ComfortIndex {
        /** 舒适度指数 */
        @SerializedName("index") private var index: Int = 0

        /** 舒适度描述 */
        @get:JvmName("getComfortDescription")
        @SerializedName("desc") var desc: String = ""
            /**
             * Unlike the other desc fields, this one is non-null and defaults to empty; Java calls
             * getComfortDescription().
             */
            private set
    }

    /** 洗车指数 */
    open class CarWashingIndex {
        /** 洗车指数 */
        @SerializedName("index") private var index: Int = 0

        /** 洗车指数描述 */
        @get:JvmName("getCarWashingDescription")
        @SerializedName("desc") var desc: String? = null
            private set
    }

    /** 穿衣指数 */
    open class DressingIndex {
        /** 穿衣指数 */
        @SerializedName("index") private var index: Int = 0

        /** 穿衣描述 */
        @SerializedName("desc") var desc: String? = null
            private set
    }

    /** 感冒指数详情 */
    open class ColdRiskIndex {
        /** 感冒指数 */
        @SerializedName("index") private var index: Int = 0

        /** 感冒指数描述 */
        @SerializedName("desc") var desc: String? = null
            private set
    }
}
