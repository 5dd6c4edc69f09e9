package adapter.call

import runtime.shared.AdapterOptions
import retrofit2.CallAdapter

/**
 * 接口适配工厂：返回 Call 的接口原样返回（suspend 接口由 Retrofit 自己处理）
 */
object CallAdapterFactory {

    fun create(@Suppress("UNUSED_PARAMETER") options: AdapterOptions): CallAdapter.Factory =
        app.network.adapter.CallAdapterFactory(null)
}
