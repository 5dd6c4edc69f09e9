package app.base.lib.core.util.http

import app.network.ApiFactory
import app.network.HttpLogger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object HttpClients {

    /**
     * @param log 是否打印请求日志
     * @param noProxy 是否不走系统代理
     */
    @JvmStatic
    fun create(log: Boolean, noProxy: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        if (noProxy) builder.proxySelector(ApiFactory.NoProxySelector())
        if (log) builder.addInterceptor(HttpLoggingInterceptor(HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
        return builder.build()
    }
}
