/*
 * Builds the hot-search Retrofit service once, from the server base URL, when service is first
 * read. Replies are parsed with the shared Gson instance, and calls come back as RxJava 3
 * Observables subscribed on the io scheduler. An optional interceptor can adjust the builder just
 * before the service is created.
 */
package app.hotsearch.model

import app.network.ServerAddress
import com.core.base.network.http.retrofit.NetworkConfig
import com.util.codec.strings.ByteStringDecoder
import com.util.text.common.HashUtils
import common.json.gson.GsonHolder
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceHolder {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build a single
     * service.
     */
    val service: HotSearchApi by lazy {
        val baseUrl = ServerAddress.baseUrl
        // Retrofit needs the base URL to end with a slash
        val normalizedUrl = if (baseUrl.length > 0 && baseUrl[baseUrl.length - 1] != '/')
            // An empty base URL skips the check and is passed on unchanged.
            HashUtils.concat(baseUrl, "/") else baseUrl
        val builder = Retrofit.Builder().baseUrl(normalizedUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonHolder.gson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.client(NetworkConfig.createClient(true, true))
        // Runs after the client is set, so the interceptor sees the fully configured builder;
        // skipped when builderInterceptor is null.
        NetworkConfig.builderInterceptor?.intercept(HotSearchApi::class.java, builder)
        builder.build().create(HotSearchApi::class.java)
    }
}
