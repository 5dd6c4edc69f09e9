/*
 * Rewrites HTTP responses by replacing an encrypted JSON field with its decrypted JSON object
 * before the caller reads the body. intercept reads the whole body, passes it to decryptResponse,
 * and returns a rebuilt response carrying either the changed text or the original text. When
 * decryption fails, the error is printed and reported to AnalyticsSink at most once every five
 * seconds, with the time kept in lastErrorReportTime across calls.
 */
package app.sdk.interceptor

import app.core.internal.common.AnalyticsSink
import app.onlineconfig.ResponseCrypto
import app.util.strings.codec.xor.StringDecoder
import codec.bytes.ByteStringDecoder
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class ResponseDecryptInterceptor : Interceptor {

    /**
     * Starts at 0, so the first failure always passes the five-second check, and every call
     * through this instance shares the value.
     */
    @JvmField
    var lastErrorReportTime: Long = 0

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBody = response.body
        val contentType = responseBody?.contentType()
        // string() consumes the original body, so a new body is attached below. A missing body
        // becomes an empty string, which fails JSON parsing and is passed through unchanged.
        var body = responseBody?.string() ?: ""

        try {
            body = decryptResponse(body)
        } catch (e: Exception) {
            e.printStackTrace()
            // 每5秒最多上报一次
            val now = System.currentTimeMillis()
            // Example: a failure at 10000 ms reports and stores 10000, one at 13000 ms is skipped
            // because 3000 < 5000, and one at 15000 ms reports again.
            if (now - lastErrorReportTime >= TimeUnit.SECONDS.toMillis(5)) {
                lastErrorReportTime = now
                val errorName = e.javaClass.simpleName
                val eventBytes = byteArrayOf()
                // 逐字节异或还原事件名
                for (index in 7 downTo 1) {
                    eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
                }
                eventBytes[0] = (123 xor eventBytes[0].toInt()).toByte()
                val eventName = String(eventBytes, Charsets.UTF_8)
                AnalyticsSink.report(
                    eventName,
                    mapOf(
                        ByteStringDecoder.decode(byteArrayOf(), 250) to StringDecoder.decode(byteArrayOf(), 1),
                        ByteStringDecoder.decode(byteArrayOf(), 230) to errorName
                    )
                )
            }
            // 解密失败不影响业务，保持原始响应
        }

        // The content type comes from the original body, and the status and headers come from the
        // original response through newBuilder.
        return response.newBuilder()
            .body(body.toResponseBody(contentType))
            .build()
    }

    @Throws(Exception::class)
    fun decryptResponse(responseBody: String): String {
        // Text that is not a JSON object throws here, and intercept treats that as a failure and
        // keeps the original body.
        val jsonObject = JSONObject(responseBody)
        
        // Without this marker field the body is returned untouched, so plain responses pass
        // straight through.
        if (!jsonObject.has(StringDecoder.decode(byteArrayOf(), 155))) {
            return responseBody
        }

        // getString throws if this field is missing or null, and an empty value leaves the body
        // unchanged.
        val encryptedData = jsonObject.getString(StringDecoder.decode(byteArrayOf(), 96))
        if (encryptedData.isEmpty()) {
            return responseBody
        }

        val decryptedJson = ResponseCrypto.decrypt(encryptedData)
        // The decrypted text must parse as a JSON object. put replaces any value already under
        // that key, and the re-serialized object may differ in field order and spacing from the
        // input.
        jsonObject.put(StringDecoder.decode(byteArrayOf(), 128), JSONObject(decryptedJson))

        return jsonObject.toString()
    }
}
