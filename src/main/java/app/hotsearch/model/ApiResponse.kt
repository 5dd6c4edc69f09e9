/*
 * Generic Gson envelope: the reply's payload is read from its "result" field into result, which
 * stays null when that field is absent.
 */
package app.hotsearch.model

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {

    @field:SerializedName("success")
    private var success: Int = 0

    @field:SerializedName("result")
    var result: T? = null

}
