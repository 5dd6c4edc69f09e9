/*
 * Forwards each line from OkHttp's logging interceptor to the app logger under a fixed tag.
 */
package app.network

import app.log.log
import app.storage.util.DefaultTagProvider
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        DefaultTagProvider.log(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 60), message)
    }
}
