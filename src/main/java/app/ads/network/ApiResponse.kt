/*
 * Generic Gson envelope for API replies: the payload comes from "data" and the error code from
 * "errno", which stays -1 when the key is absent.
 */
package app.ads.network

import com.google.gson.annotations.SerializedName

open class ApiResponse<T> {

    @SerializedName("data")
    var data: T? = null
        private set

    @SerializedName("errno")
    private var errorCode: Int = -1
}
