/*
 * Reads and writes server-side settings by key through a Retrofit interface whose calls are RxJava
 * observables. The Retrofit service is built lazily on the first api() call, against
 * ServerAddress.baseUrl, and that one Client is returned on every later call.
 */
package base.config.remote

import app.network.ApiFactory
import app.network.ServerAddress
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * 服务器上的设置：settings/<key> 保存最后提交的 JSON 文本
 */
object ConfigRepository {

    interface SettingsApi {
        @GET("settings/{key}")
        fun get(@Path("key") key: String): Observable<ResponseBody>

        @PUT("settings/{key}")
        fun put(@Path("key") key: String, @Body body: RequestBody): Observable<ResponseBody>
    }

    class Client(private val service: SettingsApi) {
        /**
         * The whole response body is read into a string inside map, so subscribers receive plain
         * text rather than a stream.
         */
        fun fetch(key: String): Observable<String> = service.get(key).map { it.string() }

        /**
         * The JSON text is sent unchanged with an application/json content type; nothing here
         * checks that it parses.
         */
        fun submitSetting(key: String, json: String): Observable<ResponseBody> =
            service.put(key, json.toRequestBody("application/json".toMediaType()))
    }

    private val client by lazy { Client(ApiFactory.createService(ServerAddress.baseUrl, SettingsApi::class.java, null)) }

    @JvmStatic
    fun api() = client
}
