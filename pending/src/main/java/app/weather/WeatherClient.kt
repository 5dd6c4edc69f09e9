package app.weather

import app.http.ClientFactory
import app.weather.service.DailyForecastService
import app.weather.service.IpLocationService
import codec.strings.StringDecoder
import retrofit2.Retrofit

class WeatherClient {

    // 延迟初始化 OkHttpClient
    private val httpClientLazy = lazy {
        ClientFactory.createClient(true, false)
    }

    // IP 地址位置服务，懒加载初始化
    val ipLocationService: Lazy<IpLocationService> = lazy {
        Retrofit.Builder()
            .baseUrl(StringDecoder.decode(byteArrayOf(), 133))
            .client(httpClientLazy.value)
            .build()
            .create(IpLocationService::class.java)
    }

    // 每日天气预报服务，懒加载初始化
    val dailyForecastService: Lazy<DailyForecastService> = lazy {
        Retrofit.Builder()
            .baseUrl(StringDecoder.decode(byteArrayOf(), 200))
            .client(httpClientLazy.value)
            .build()
            .create(DailyForecastService::class.java)
    }

    companion object {
        // 单例实例，确保只创建一次 WeatherClient 实例
        val INSTANCE: Lazy<WeatherClient> = lazy {
            WeatherClient()
        }
    }
}
