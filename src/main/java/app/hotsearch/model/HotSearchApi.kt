/*
 * Retrofit interface whose two methods both send a GET to the same hotspot path, each emitting the
 * parsed envelope as an Observable.
 */
package app.hotsearch.model

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface HotSearchApi {

    @GET("mobile_v2/buzz/hotspot")
    fun fetchHotSearch(): Observable<ApiResponse<HotWords>>

    @GET("mobile_v2/buzz/hotspot")
    fun fetchHotwords(): Observable<ApiResponse<HotWords>>

}
