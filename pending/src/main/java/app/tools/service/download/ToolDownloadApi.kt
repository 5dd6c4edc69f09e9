package app.tools.service.download

import o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.o0o0O0O0_2
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ToolDownloadApi {

  @GET
  @Streaming
  fun downloadFile(@Url url: String): o0o0O0O0_2<ResponseBody>

}
