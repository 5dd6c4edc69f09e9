/*
 * One lazily created instance, returned by both getInstance and instance, holds the pending
 * request context and an optional filter that is null until setFilter runs.
 */
package ad.loader.banner

import app.media.track.AdRequestContext
import support.state.StateHolder

/**
 * 横幅广告加载器：当前待处理的广告请求上下文，以及是否拦截加载的条件
 */
class BannerLoader private constructor() {

    /** 当前待处理的请求上下文，有值时可准备SDK */
    val pending = StateHolder<AdRequestContext>()

    /**
     * Another name for pending; both read the same holder.
     */
    val loadState get() = pending

    /** 为 true 时不加载 */
    var filter: (() -> Boolean)? = null
        private set

    fun setFilter(filter: () -> Boolean) {
        this.filter = filter
    }

    companion object {
        private val loader by lazy { BannerLoader() }

        @JvmStatic
        fun getInstance(): BannerLoader = loader

        @JvmStatic
        fun instance(): BannerLoader = loader
    }
}
