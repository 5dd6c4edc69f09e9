/*
 * Describes the sunrise and sunset part of a Gson-mapped response, each holding a time string. It
 * is open, and AstroEntry extends it with a date.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

open class Astro {
    /**
     * 日出时间
     */
    @SerializedName("sunrise")
    val sunrise: Sunrise = Sunrise()

    /**
     * 日落时间
     */
    @SerializedName("sunset")
    val sunset: Sunset = Sunset()

    /**
     * 日出时间
     */
    class Sunrise() {
        // 时间
        @SerializedName("time")
        val time: String = ""
    }

    /**
     * 日落时间
     */
    class Sunset() {
        // 时间
        @SerializedName("time")
        val time: String = ""
    }
}
