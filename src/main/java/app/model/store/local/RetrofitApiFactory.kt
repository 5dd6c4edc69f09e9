package app.model.store.local

import app.network.ServerAddress
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import strings.codec.StringDecoder

/**
 * 通用api接口工厂
 */
class RetrofitApiFactory {

    companion object {
        @JvmField
        val factoryLazy: Lazy<RetrofitApiFactory> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitApiFactory() }
        val instance: RetrofitApiFactory by factoryLazy

        init {
            StringDecoder.decode(byteArrayOf(), 62)
        }
    }

    val retrofit: Retrofit get() = retrofitLazy.value

    lateinit var httpClient: OkHttpClient

    @JvmField
    val retrofitLazy: Lazy<Retrofit> = lazy {
        httpClient = OkHttpClient.Builder().build()
        Retrofit.Builder().baseUrl(ServerAddress.baseUrl).client(httpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                //使用gson转换api
                .addConverterFactory(GsonConverterFactory.create()).build()
    }

}
