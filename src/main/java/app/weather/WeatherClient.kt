/*
 * Builds Retrofit proxies for an IP location lookup and a daily forecast endpoint. Both use
 * ServerAddress.baseUrl and share one lazily created HTTP client. Callers reach them through
 * instance, which creates a single WeatherClient on first use.
 */
package app.weather

import app.network.ServerAddress
import com.core.base.network.http.retrofit.NetworkConfig as ClientFactory
import app.weather.service.DailyForecastService
import app.weather.service.IpLocationService
import codec.strings.StringDecoder
import retrofit2.Retrofit

class WeatherClient {

    // 延迟初始化 OkHttpClient
    private val httpClientLazy = lazy {
        // Runs only when the first service is built, and both services then reuse this same
        // client.
        ClientFactory.createClient(true, false)
    }

    // IP 地址位置服务，懒加载初始化
    val ipLocationService: IpLocationService by lazy {
        Retrofit.Builder()
            .baseUrl(ServerAddress.baseUrl)
            .client(httpClientLazy.value)
            .build()
            .create(IpLocationService::class.java)
    }

    // 每日天气预报服务，懒加载初始化
    val dailyForecastService: DailyForecastService by lazy {
        Retrofit.Builder()
            .baseUrl(ServerAddress.baseUrl)
            .client(httpClientLazy.value)
            .build()
            .create(DailyForecastService::class.java)
    }

    companion object {
        // 单例实例，确保只创建一次 WeatherClient 实例
        val INSTANCE: Lazy<WeatherClient> = lazy {
            WeatherClient()
        }

        /**
         * Every read returns the object held by INSTANCE.
         */
        val instance: WeatherClient get() = INSTANCE.value
    }
}
