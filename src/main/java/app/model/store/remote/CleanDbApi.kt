/*
 * Declares one Retrofit suspending GET to get/cleandb that sends values as a query parameter and
 * returns a CleanDbResult.
 */
package app.model.store.remote

import app.model.store.remote.dto.CleanDbResult
import retrofit2.http.GET
import retrofit2.http.Query

interface CleanDbApi {

    /**
     * Retrofit URL-encodes the values string and resolves the relative path against the client's
     * base URL.
     */
    @GET("get/cleandb")
    suspend fun cleanDb(@Query("values") values: String): CleanDbResult

}
