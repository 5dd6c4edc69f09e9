package api.service

import app.model.store.remote.dto.CleanDbResult
import retrofit2.http.GET
import retrofit2.http.Query

/** The server API that FetchDataInterceptor reads a menu item's data from (the clean database). */
interface RemoteApi {

    @GET("get/cleandb")
    suspend fun fetch(@Query("values") values: String): CleanDbResult
}
