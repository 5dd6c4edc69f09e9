/*
 * Generic envelope filled from a JSON reply: a typed data payload with its code, message and
 * status fields.
 */
package app.onlineconfig

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("data")
    val data: T? = null

    @SerializedName("code")
    val code = 0

    @SerializedName("message")
    val message: String? = ""

    @SerializedName("status")
    val status = ""
}
