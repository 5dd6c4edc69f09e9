/*
 * Wraps an OkHttp response body so that reading it reports progress, and forwards content type and
 * length to the wrapped body.
 */
package app.net.progress

import okio.BufferedSource
import okio.Source
import okio.buffer
import okhttp3.MediaType
import okhttp3.ResponseBody

internal class ProgressResponseBody(
    @JvmField val responseBody: ResponseBody,
    @JvmField val listener: ProgressListener
) :
    ResponseBody() {
    @JvmField
    var bufferedSource: BufferedSource? = null
    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    /**
     * Wraps the body once and caches the buffer for later calls; request(Long.MAX_VALUE) reads the
     * whole body into the buffer here, so every progress update fires during this first call.
     */
    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            val inputSource = responseBody.source()
            val source: Source = ProgressSource(this, inputSource, inputSource)
            bufferedSource = source.buffer()
            bufferedSource!!.request(Long.MAX_VALUE)
        }
        return bufferedSource as BufferedSource
    }

}
