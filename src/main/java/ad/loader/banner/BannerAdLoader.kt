/*
 * One shared instance keeps a single key-to-boolean filter; it stays null until setLoadFilter
 * runs, and each call replaces the previous one.
 */
package ad.loader.banner

import app.ad.config.AdKey
import app.media.track.Mapper

/**
 * 横幅广告的加载过滤：按广告位判断是否加载
 */
class BannerAdLoader private constructor() {

    var loadFilter: Mapper<AdKey, Boolean>? = null
        private set

    fun setLoadFilter(filter: Mapper<AdKey, Boolean>) {
        loadFilter = filter
    }

    companion object {
        private val loader by lazy { BannerAdLoader() }

        @JvmStatic
        fun getInstance(): BannerAdLoader = loader
    }
}
