/*
 * Lets Retrofit interface methods return Call<T> unchanged.
 */
package app.network.adapter

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

/**
 * 返回 Call<T> 的接口适配（callbackExecutor 为空：Call 原样返回）
 */
class CallAdapterFactory(private val callbackExecutor: Executor?) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit to try the next factory: this one declines when an
        // executor is set, the type is not Call, or Call has no type argument.
        if (callbackExecutor != null || getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // For Call<List<String>> the response type is List<String>.
        val responseType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType

            override fun adapt(call: Call<Any>): Call<Any> = call
        }
    }
}
