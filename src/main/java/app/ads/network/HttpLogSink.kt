/*
 * Forwards OkHttp interceptor log lines to Logcat debug output, but only when debug logging is
 * enabled for the checked tag.
 */
package app.ads.network

import android.util.Log
import app.internal.support.StringDecoder
import okhttp3.logging.HttpLoggingInterceptor
import strings.crypto.StringDecryptor

class HttpLogSink : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (Log.isLoggable(StringDecryptor.decrypt(byteArrayOf( ), 142), Log.DEBUG)) {
            Log.d(StringDecoder.decode(byteArrayOf( ), 214), message)
        }
    }
}
