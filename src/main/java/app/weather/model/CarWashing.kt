/*
 * Adds a Gson-mapped date field to the car washing index type it extends.
 */
package app.weather.model

import app.weather.model.LifeIndexResponse as LifeIndexTypes
import com.google.gson.annotations.SerializedName

class CarWashing() : LifeIndexTypes.CarWashingIndex() {
    /**
     * 预报至的日期
     */
    @SerializedName("date")
    private var date: String = ""
}
