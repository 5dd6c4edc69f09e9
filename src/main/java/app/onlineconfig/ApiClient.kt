package app.onlineconfig

import app.network.ServerAddress
import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The server API that ConfigConsumer hands a received config bundle to, under the path it names. */
interface ApiClient {

    @POST("{path}")
    fun fetch(@Path("path") path: String, @Body bundle: ConfigBundle): Single<FetchResult>

    companion object {
        fun create(): ApiClient = Retrofit.Builder()
            .baseUrl(ServerAddress.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ApiClient::class.java)
    }
}
