/*
 * Retrofit API that streams a download from a caller-supplied URL as an RxJava observable response
 * body.
 */
package app.tools.service.download

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ToolDownloadApi {

  @GET
  @Streaming
  fun downloadFile(@Url url: String): Observable<ResponseBody>

}
