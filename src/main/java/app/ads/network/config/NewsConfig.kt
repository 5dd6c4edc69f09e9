package app.ads.network.config

import app.ads.network.AdRepository
import app.core.internal.common.AppProxy

/** The account of this app at the news server. */
object NewsConfig {
    @JvmStatic
    fun appId(): String = AppProxy.instance.appId

    @JvmStatic
    fun appKey(): String = AdRepository.getAdToken()

    @JvmStatic
    fun userId(): String = AdRepository.getAdTokenOrEmpty()
}
