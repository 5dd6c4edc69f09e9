/*
 * Handles a failed config request in three steps. It records the failure time in
 * AppSession.refreshTimes. It reports an analytics event whose parameter pair depends on the
 * throwable's type. It logs the throwable under a fixed tag. The event name and the tag are
 * rebuilt from byte arrays on every call.
 */
package app.onlineconfig

import android.net.ParseException
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException
import app.core.internal.common.AnalyticsSink

object ThrowableHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Recorded first, so the attempt time is kept even if a later step throws.
        AppSession.refreshTimes.record(System.currentTimeMillis())
        // Obfuscated string, decoded in place by chained XOR
        val nameBytes = ByteArray(6)
        for (i in 5 downTo 1) {
            nameBytes[i] = (nameBytes[i].toInt() xor nameBytes[i - 1].toInt()).toByte()
        }
        nameBytes[0] = (nameBytes[0].toInt() xor 205).toByte()
        val eventName = String(nameBytes)
        // Each listed exception type gets its own key and value. HttpException adds its status
        // code as text, for example 404 becomes "404". ApiResponseException appends respCode to
        // its value. Any other throwable falls to the last, generic pair.
        val eventParams = when (throwable) {
            is HttpException -> paramsOf(Pair(decodeString(byteArrayOf(), 177), throwable.code().toString()))
            is JsonParseException -> paramsOf(Pair(decodeString(byteArrayOf(), 11), decodeString(byteArrayOf(), 238)))
            is JSONException -> paramsOf(Pair(decodeString(byteArrayOf(), 159), decodeString(byteArrayOf(), 140)))
            is ParseException -> paramsOf(Pair(decode(byteArrayOf(), 1), decode(byteArrayOf(), 199)))
            is ConnectException -> paramsOf(Pair(decodeString(byteArrayOf(), 109), decode(byteArrayOf(), 31)))
            is UnknownHostException -> paramsOf(Pair(decode(byteArrayOf(), 63), decodeString(byteArrayOf(), 32)))
            is ApiResponseException -> paramsOf(Pair(decode(byteArrayOf(), 235), decode(byteArrayOf(), 171) + throwable.respCode))
            else -> paramsOf(Pair(decodeString(byteArrayOf(), 166), decode(byteArrayOf(), 30)))
        }
        // Reported before logging, so the event is sent even if logging fails.
        AnalyticsSink.report(eventName, eventParams)
        val logger = AppSession.logger()
        // Obfuscated string, decoded in place by chained XOR
        val tagBytes = ByteArray(12)
        for (i in 11 downTo 1) {
            tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
        }
        tagBytes[0] = (tagBytes[0].toInt() xor 56).toByte()
        // The throwable itself is passed, not only its message.
        logger.logException(throwable, String(tagBytes))
    }
}
