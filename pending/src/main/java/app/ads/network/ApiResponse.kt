package app.ads.network

import o0oooO0o.o00o0o00.o0OOoOo0.oO0ooO0o.o00o0oOO

open class ApiResponse<T> {

    @o00o0oOO("data")
    var data: T? = null
        private set

    @o00o0oOO("errno")
    private var errorCode: Int = -1
}
