package app.ads.network

import com.google.gson.annotations.SerializedName as o00o0oOO

open class ApiResponse<T> {

    @o00o0oOO("data")
    var data: T? = null
        private set

    @o00o0oOO("errno")
    private var errorCode: Int = -1
}
