/*
 * Retrofit interface with one GET on config/online, sending the signed string as query p.
 */
package app.onlineconfig

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 在线配置接口：参数是 [signParams] 签好的串
 */
interface OnlineConfigApi {
    @GET("config/online")
    fun fetchAppConfig(@Query("p") signedParams: String): Observable<ApiResponse<ConfigBundle>>
}
