package app.hotsearch.model

import io.reactivex.rxjava3.core.Observable as o0o0O0O0_2
import retrofit2.http.GET

interface HotSearchApi {

    @GET("mobile_v2/buzz/hotspot")
    fun fetchHotSearch(): o0o0O0O0_2<ApiResponse<HotWords>>

    @GET("mobile_v2/buzz/hotspot")
    fun fetchHotwords(): o0o0O0O0_2<ApiResponse<HotWords>>

}
