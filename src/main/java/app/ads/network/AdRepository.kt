package app.ads.network

import app.base.di.AppComponentHolder
import app.base.core.util.cache.ExpiringCache
import app.network.ServerAddress
import app.core.internal.common.AppProxy
import app.core.internal.common.ExternalCacheMarker
import app.internal.support.StringConstants
import app.security.strings.XorDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import text.codec.ByteDecoder
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

object AdRepository {

    val tag: String = run {
        // unmask the inline string bytes
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (0xb1 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    val apiLazy: Lazy<FeedApi> = lazy { RetrofitProvider() }
    val api: FeedApi get() = apiLazy.value
    internal val serviceLazy: Lazy<PrefsStore> = lazy { ServiceProvider() }
    val logBatches = LinkedList<List<FeedItem>>()

    val cache = ExpiringCache<List<Category>>(TimeUnit.MINUTES.toMillis(10))

    fun getAdToken(): String = AppProxy.deviceId

    fun getAdTokenOrEmpty(): String = AppProxy.channel

    private fun RetrofitProvider() : FeedApi {
        val builder = OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
        if (ExternalCacheMarker.isCacheAvailable()) {
            val logging  = HttpLoggingInterceptor(HttpLogSink())
            logging.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(logging)
        }
        return Retrofit.Builder()
            .baseUrl(ServerAddress.baseUrl)
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(builder.build())
            .build()
            .create(FeedApi::class.java)
    }

    private fun ServiceProvider(): PrefsStore {
        val component = AppComponentHolder.baseAppComponent
        return AppServices(component.application()).service
    }

    private val ErrorLogger: (Throwable) -> Unit = { t ->
        // unmask the inline string bytes
        val bytes = ByteArray(24)
        for (i in 23 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (0xdc xor bytes[0].toInt()).toByte()
        StringConstants.primaryVariant.log("${String(bytes, Charsets.UTF_8)}${XorDecoder.decode(byteArrayOf(), 205)}${t.message}]")
    }

    private val AdListCollector: (List<FeedItem>) -> Unit = { items ->
        if (items.isNotEmpty()) {
            // unmask the inline string bytes
            val bytes = ByteArray(24)
            for (i in 23 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (0xdc xor bytes[0].toInt()).toByte()
            StringConstants.primaryVariant.log("${String(bytes, Charsets.UTF_8)}${ByteDecoder.decode(byteArrayOf(), 231)}${items.size}]")
            synchronized(logBatches) {
                logBatches.add(items)
            }
        }
    }

    // Starts collecting feed batches on the IO scheduler when the object is first used
    init {
        AtomicReference<Any>()
        Observable.create(PageListSource)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = ErrorLogger, onNext = AdListCollector)
    }

    interface AdApi {
        fun fetchAds(): Observable<List<Category>>
        fun fetchHistory(page: Int, size: Int): Observable<List<FeedItem>>
    }
}
