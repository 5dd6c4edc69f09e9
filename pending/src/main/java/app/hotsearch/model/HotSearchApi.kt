package app.hotsearch.model

import o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.o0o0O0O0_2
import retrofit2.http.GET

interface HotSearchApi {

    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotSearch(): o0o0O0O0_2<ApiResponse<HotWords>>

}
