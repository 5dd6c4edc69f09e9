package app.onlineconfig

import app.network.ApiFactory
import app.network.ServerAddress
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The server API that ConfigConsumer hands a received config bundle to, under the path it names. */
interface ApiClient {

    @POST("{path}")
    fun fetch(@Path("path") path: String, @Body bundle: ConfigBundle): Single<FetchResult>

    companion object {
        fun create(): ApiClient = ApiFactory.createService(ServerAddress.baseUrl, ApiClient::class.java, null)
    }
}
