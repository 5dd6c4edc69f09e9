package app.ad.api.base.config.filter

import app.ad.config.AdKey

/** The filters that may hold back an ad load: a filter that applies to the ad's key stops it. */
class AdFilterRegistry private constructor() {

    fun interface Filter {
        fun apply(key: AdKey): Boolean
    }

    val filters = java.util.concurrent.CopyOnWriteArrayList<Filter>()

    companion object {
        private val registry by lazy { AdFilterRegistry() }

        @JvmStatic
        fun get(): AdFilterRegistry = registry
    }
}
