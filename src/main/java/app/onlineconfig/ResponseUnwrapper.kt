/*
 * Maps an ApiResponse envelope to its ConfigBundle payload, succeeding only on code 200. On
 * success it also launches fetchOnlineConfig2 and puts that job in resultRef, so the job can be
 * reached after apply returns. Any other code becomes an ApiResponseException that carries the
 * code and message.
 */
package app.onlineconfig

import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResponseUnwrapper<T : Any, R : Any>(
    val resultRef: Ref.ObjectRef<Job?>
) : Function<T, R> {

    override fun apply(respWrapper: T): R {
        val apiResp = respWrapper as ApiResponse<*>
        // Only exactly 200 counts; for example 0, the field's default when the JSON has no code,
        // takes the error branch.
        return if (apiResp.code == 200) {
            resultRef.element = GlobalScope.launch { fetchOnlineConfig2(apiResp) }
            // The !! throws NullPointerException when a 200 reply has no data, and the cast fails
            // if data is not a ConfigBundle.
            val data = apiResp.data!! as ConfigBundle
            data as R
        } else {
            // Obfuscated string, decoded in place by chained XOR
            val prefixBytes = ByteArray(24)
            for (i in 23 downTo 1) {
                prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
            }
            prefixBytes[0] = (prefixBytes[0].toInt() xor 143).toByte()
            val sb = String(prefixBytes) + " " + apiResp.code + decodeString(byteArrayOf(), 101) + apiResp.message
            throw ApiResponseException(sb, apiResp.code, apiResp.message ?: "")
        }
    }
}
