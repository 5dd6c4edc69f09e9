/*
 * Builds OkHttp clients and Retrofit service proxies that share one dispatcher and a 10 MiB disk
 * cache in the app cache directory. createClient applies fixed settings (no proxy, a header
 * interceptor, timeouts, retry and body-level logging), then hands the builder to the optional
 * callback, so the caller can override or extend those defaults. createService builds a client
 * this way and wires it into Retrofit with RxJava3, Gson and a custom call adapter factory.
 */
package app.network

import android.os.Build
import app.media.track.ResultCallback
import app.network.adapter.CallAdapterFactory
import app.storage.util.ContextAccessor
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

object ApiFactory {

    init {
        oooo0000.oO00ooOo.oO0ooO0o<Any>()
    }

    val instance: ApiFactory get() = this

    /**
     * Created on first use and handed to every client built here, so all of them share one request
     * thread pool and its concurrency limits.
     */
    private val dispatcher by lazy {
        Dispatcher()
    }

    fun createClient(block: ResultCallback<OkHttpClient.Builder>?): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher) //自定义网络请求线程池
        // Every request connects directly, ignoring any system or Wi-Fi proxy setting.
        builder.proxySelector(NoProxySelector())
        // The cache sits in a subdirectory of the app cache dir, and 10 * 1024 * 1024 bytes caps
        // it at 10 MiB. ContextAccessor.context must already be set when this runs.
        val cacheDirectory = File(
            ContextAccessor.context.cacheDir,
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 95)
        )
        //网络请求存储
        builder.cache(Cache(cacheDirectory, 10 * 1024 * 1024))
        // The header value is a fixed prefix followed by Build.VERSION.SDK_INT and a semicolon, so
        // on API 34 it ends in "34;".
        builder.addInterceptor(HeaderInterceptor("${oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 120)}${Build.VERSION.SDK_INT};"))
        builder.connectTimeout(10, TimeUnit.SECONDS)
        // Long write and read limits leave room for large uploads and slow responses, while a
        // connection attempt still fails after 10 seconds.
        builder.writeTimeout(300, TimeUnit.SECONDS)
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true) //对于那些短暂的网络波动，可以提升成功率。
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        // BODY logs headers and full request and response bodies. Because it is added after the
        // header interceptor, the logged request already carries that header.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(loggingInterceptor)
        // This runs last so the callback can replace any setting above; interceptors it adds run
        // after the logging interceptor.
        block?.accept(builder)
        return builder.build()
    }

    /**
     * Each call builds a new client and Retrofit instance, with only the dispatcher shared.
     * Retrofit throws if baseUrl is malformed or its path does not end in a slash.
     */
    fun <T> createService(baseUrl: String, service: Class<T>, block: ResultCallback<OkHttpClient.Builder>?): T {
        val okHttpClient = createClient(block)
        // Retrofit consults call adapter factories in registration order, so the RxJava3 factory,
        // which subscribes on the io scheduler, gets the first chance at Rx return types and
        // CallAdapterFactory handles the rest.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CallAdapterFactory(null))
            .build()
        return retrofit.create(service)
    }

    /**
     * 不走任何代理
     */
    class NoProxySelector : ProxySelector() {

        /**
         * Returns a single NO_PROXY entry for any URI, including null.
         */
        override fun select(uri: URI?): List<Proxy> {
            val proxyList = mutableListOf(Proxy.NO_PROXY)
            return proxyList
        }

        /**
         * Failures are ignored because there is no proxy to mark as bad.
         */
        override fun connectFailed(uri: URI?, socketAddress: SocketAddress?, exception: IOException?) {

        }
    }

    /**
     * Adds the header on every request unless userAgent is empty, in which case the request passes
     * through unchanged.
     */
    class HeaderInterceptor(val userAgent: String) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            return if (userAgent.isNotEmpty()) {
                // header() replaces any existing value of that name instead of adding a second
                // one.
                val newRequest = request.newBuilder()
                    .header(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 173), userAgent)
                    .method(request.method, request.body).build()
                chain.proceed(newRequest)
            } else {
                chain.proceed(request)
            }
        }
    }
}
