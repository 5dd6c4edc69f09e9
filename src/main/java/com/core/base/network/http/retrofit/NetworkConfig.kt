/*
 * Builds OkHttpClients through ApiFactory and keeps an optional hook that can adjust a Retrofit
 * builder for each service class.
 */
package com.core.base.network.http.retrofit

import app.network.ApiFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 网络配置：OkHttpClient 由 ApiFactory 创建（总打印日志），以及可选的 Retrofit 构建拦截
 */
object NetworkConfig {

    /** 构建 Retrofit 前的拦截，可为空 */
    var builderInterceptor: BuilderInterceptor? = null

    /**
     * The retry flag is passed to retryOnConnectionFailure on the client builder.
     */
    fun createClient(log: Boolean, retry: Boolean): OkHttpClient = ApiFactory.createClient { it.retryOnConnectionFailure(retry) }

    interface BuilderInterceptor {
        fun intercept(service: Class<*>, builder: Retrofit.Builder)
    }
}
