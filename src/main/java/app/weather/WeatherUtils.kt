/*
 * Holds Coordinate, a mutable location record keyed by an integer code, with a companion whose
 * initializer runs once when the companion is loaded.
 */
package app.weather

import app.text.TextDecoder
import app.text.builder.DecodedTextBuilder

class WeatherUtils {

    companion object {
        // 类加载时执行一次解码，结果不使用
        init {
            TextDecoder.decode(byteArrayOf(), 117)
        }
    }

    /**
     * 经纬度坐标
     *
     * @param code 位置Code
     */
    class Coordinate(
        // 位置Code
        var code: Int
    ) {
        /**
         * 纬度
         */
        var latitude: Double = 0.0

        /**
         * 经度
         */
        var longitude: Double = 0.0

        fun validate(coordinates: String) {
            // 空实现，不做任何处理
        }

        /**
         * Equality rests on code alone, so coordinates with the same code but different latitude
         * or longitude are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Coordinate) return false

            return code == other.code
        }

        /**
         * Returns code, so equal objects share a hash, matching equals.
         */
        override fun hashCode(): Int {
            return code
        }

        override fun toString(): String {
            val builder = StringBuilder().append(TextDecoder.decode(byteArrayOf(), 27)).append(code)
            return DecodedTextBuilder.appendAndBuild(byteArrayOf(), 85, builder)
        }
    }
}
