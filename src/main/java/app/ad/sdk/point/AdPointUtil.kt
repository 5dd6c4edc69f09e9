/*
 * Searches the event bus's newest ad config on each call.
 */
package app.ad.sdk.point

import ad.status.AdPosition
import app.core.ad.event.AdEventBus
import app.core.ad.model.config.AdPositionConfig

/** 广告位查询：在 SDK 配置发来的广告位里按名称找 */
class AdPointUtil private constructor() {

    /**
     * Null if no result yet, a payload of another type, null positions, or no match; the first
     * match wins.
     */
    fun findAdPoint(name: String): AdPosition? =
        (AdEventBus.getInstance().adConfigResult.value?.payload as? AdPositionConfig)?.positions?.firstOrNull { it.name == name }

    companion object {
        private val util by lazy { AdPointUtil() }

        @JvmStatic
        fun getInstance(): AdPointUtil = util
    }
}
