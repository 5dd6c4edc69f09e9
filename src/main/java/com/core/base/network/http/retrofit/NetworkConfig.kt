package com.core.base.network.http.retrofit

import app.network.HttpLogger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * 网络配置：创建 OkHttpClient，以及可选的 Retrofit 构建拦截
 */
object NetworkConfig {

    /** 构建 Retrofit 前的拦截，可为空 */
    var builderInterceptor: BuilderInterceptor? = null

    fun createClient(log: Boolean, retry: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder().retryOnConnectionFailure(retry)
        if (log) {
            builder.addInterceptor(HttpLoggingInterceptor(HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        return builder.build()
    }

    interface BuilderInterceptor {
        fun intercept(service: Class<*>, builder: Retrofit.Builder)
    }
}
