/*
 * Deserializes a JSON string with the app's Gson instance into the Type given at construction and
 * treats the result as a Timestamp. If the stored time is not today, the Timestamp is refreshed to
 * the current time. As an RxJava Function, apply can serve as a mapping step from a JSON string to
 * R, returning the Timestamp cast unchecked to R.
 */
package app.data.json

import java.lang.reflect.Type
import io.reactivex.rxjava3.functions.Function
import app.animation.transition.DateUtils
import app.base.log.LogFacade
import app.base.di.AppComponentHolder

/**
 * 通用JSON类型解析器，将JSON解析为Timestamp类型
 * 可用于解析各种包含时间戳字段的JSON数据
 */
class JsonTypeParser<T, R : Any>(private val logTag: String, private val kClass: Type)
    : Function<String, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(json: String): R {
        val logger: LogFacade.Logger = LogFacade.getLogger(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 222))
        var result: Timestamp? = null

        try {
            if (json.isNullOrEmpty()) {
                logger.error(
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 240) + logTag +
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 241)
                )
                // Blank input returns null cast to R rather than throwing.
                return (null as R?) as R
            }

            // The cast to Timestamp happens here, so a parsed object of another class throws and
            // leaves result null.
            result = AppComponentHolder.baseAppComponent.gson().fromJson<Any?>(json, kClass) as Timestamp?
            // 时间戳不在今天时刷新为当前时间
            val timestampValue = result?.timeMillis

            // isNotToday is called before the null check, so it may receive null.
            if (DateUtils.isNotToday(timestampValue) && result != null) {
                result.refresh()
            }

            val timestampSize = if (result != null) {
                result::class.java.simpleName
            } else {
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 104)
            }

            logger.info(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 254) + timestampSize +
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 77) + timestampValue
            )
            logger.debug(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 243) + result?.toString())
            return result as R

        } catch (e: Exception) {
            logger.error(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 72) + e.message)
            // An exception raised after parsing still returns the parsed object, while one raised
            // during parsing returns null.
            return result as R
        }
    }
}
