/*
 * An OkHttp interceptor lets the request proceed unchanged and returns the response with its body
 * wrapped to report read progress; body!! throws when the response has none.
 */
package app.net.progress

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor internal constructor(@JvmField val listener: ProgressListener) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        return response.newBuilder()
            .body(ProgressResponseBody(response.body!!, listener))
            .build()
    }
}
