/*
 * Base class giving Range and its subclasses a Gson-mapped date field.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

open class DailyDate {
    /**
     * 日期
     */
    @SerializedName("date")
    private var date: String = ""
}
