/*
 * Keeps one lazily created singleton that caches a login Service per name; each Service wraps a
 * Retrofit LoginApi and turns the response body into its text.
 */
package app.network.base.http.remote.client

import app.network.ApiFactory
import app.network.ServerAddress
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 登录服务的入口：按名字取得服务，login 给回服务器存着的微信资料（JSON 文本，没有时为空）
 */
class RetrofitHost private constructor() {

    interface LoginApi {
        @GET("wx/login")
        fun login(@QueryMap params: Map<String, String>): Observable<ResponseBody>
    }

    class Service(private val api: LoginApi) {
        fun login(params: Map<String, String>): Observable<String> = api.login(params).map { it.string() }
    }

    private val services = HashMap<String, Service>()

    /**
     * The name is only a cache key: every Service points at the base URL read when it was first
     * created.
     */
    fun service(name: String): Service = services.getOrPut(name) {
        Service(ApiFactory.createService(ServerAddress.baseUrl, LoginApi::class.java, null))
    }

    companion object {
        private val host by lazy { RetrofitHost() }

        @JvmStatic
        fun getInstance() = host
    }
}
