/*
 * Builds the upload service from ApiFactory against ServerAddress.baseUrl on each getUploadApi
 * call. upload posts the text as the request body to upload/{name}, and the Single emits the
 * server's HttpResponse once. getService hands back the settings API from ConfigRepository.
 */
package app.base.lib.core.net.http.api

import app.base.lib.core.net.http.HttpResponse
import app.network.ApiFactory
import app.network.ServerAddress
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 上传接口：把资料（JSON 文本）存到服务器的 upload/<name>
 */
object ApiClient {

    interface UploadApi {
        @POST("upload/{name}")
        fun upload(@Path("name") name: String, @Body text: String): Single<HttpResponse>
    }

    @JvmStatic
    fun getUploadApi(): UploadApi = ApiFactory.createService(ServerAddress.baseUrl, UploadApi::class.java, null)

    /** 设置接口（钱包设置的提交） */
    @JvmStatic
    fun getService() = base.config.remote.ConfigRepository.api()
}
