package app.weather.service

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface DailyForecastService {
    /**
     * 获取每日天气预报数据
     * 获取天气预报数据（API 版本 4）。
     *
     * @param latitude 查询参数 x
     * @param longitude 查询参数 y
     * @return 每日天气响应的 ResponseBody
     */
    @GET("cy/daily/v4")
    suspend fun fetchDaily(
        @Query("x") latitude: String,
        @Query("y") longitude: String
    ): ResponseBody
}
