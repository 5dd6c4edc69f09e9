package app.ad.loader.cache

import app.ad.config.AdKey
import com.vimedia.ad.common.ADParam

/** The SDK ads kept loaded ahead, by cache key, and the ad keys switched off. */
class MemeContainer private constructor() {

    val disabled = HashSet<AdKey>()
    val cached = HashMap<String, ADParam>()

    fun isDisabled(key: AdKey): Boolean = key in disabled

    fun findCachedAd(cacheKey: String): ADParam? = cached.remove(cacheKey)

    companion object {
        private val container by lazy { MemeContainer() }

        @JvmStatic
        fun getInstance(): MemeContainer = container
    }
}
