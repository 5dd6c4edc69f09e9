package app.model.store.local

import adapter.call.factory.provider.CallAdapterFactoryProvider
import app.support.text.codec.unmask.StringUnmasker
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import runtime.support.common.exec.ExecConfig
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

    lateinit var httpClient: OkHttpClient

    @JvmField
    val retrofitLazy: Lazy<Retrofit> = lazy {
        httpClient = OkHttpClient.Builder().build()
        Retrofit.Builder().baseUrl(StringUnmasker.unmask(byteArrayOf(), 198)).client(httpClient)
                .addCallAdapterFactory(CallAdapterFactoryProvider.create(ExecConfig.DEFAULT))
                //使用gson转换api
                .addConverterFactory(GsonConverterFactory.create()).build()
    }

}
