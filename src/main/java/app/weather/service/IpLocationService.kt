package app.weather.service

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface IpLocationService {
    /**
     * 获取 IP 地址位置
     * @param ip 查询参数 key 的值
     */
    @GET("v3/ip")
    suspend fun fetchIpLocation(@Query("key") ip: String): ResponseBody
}
