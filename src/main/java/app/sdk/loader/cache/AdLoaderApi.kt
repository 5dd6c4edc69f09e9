package app.sdk.loader.cache

import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

/** Reads a loaded ad's native data from the SDK. */
class AdLoaderApi private constructor() {

    fun getNativeData(param: ADParam): NativeData? = NativeData(param)

    companion object {
        private val api by lazy { AdLoaderApi() }

        @JvmStatic
        fun instance(): AdLoaderApi = api
    }
}
