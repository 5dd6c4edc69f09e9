package app.sdk.loader.cache

import ads.nativead.render.NativeAdEntry

/** The ads in use (being shown), by the SDK's ad id. */
class AdCacheManager private constructor() {

    val cache = HashMap<Int, NativeAdEntry?>()

    companion object {
        private val manager by lazy { AdCacheManager() }

        @JvmStatic
        fun instance(): AdCacheManager = manager
    }
}
