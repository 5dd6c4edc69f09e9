/*
 * Builds an AdPositionConfig from an ADConfig position list, keeping only complete entries, and
 * logs how many were kept.
 */
package ad.config

import com.vimedia.core.kinetic.config.ADConfig

import ad.loader.banner.LogLevel
import ad.status.AdPosition
import app.core.ad.model.config.AdPositionConfig
import app.log.log
import strings.decode.TextDecoder
import util.decode.StringDecoder

class AdPositionCollector(private val positions: ADConfig.ADPositionList) {

    suspend fun collect(): AdPositionConfig {
        val list = ArrayList<AdPosition>()
        for (item in positions) {
            // An item with a null id, type or network list is skipped entirely. For example, three
            // items where one lacks a type yield a list of two.
            val positionId = item.OOOO0O0 ?: continue
            val positionType = item.type ?: continue
            val networks = item.o0OOoOo0 ?: continue
            list.add(
                AdPosition(
                    positionId,
                    positionType,
                    networks
                )
            )
        }
        // The logged count is the size after filtering, not the input size.
        LogLevel.DEBUG.log(
            TextDecoder.decode(byteArrayOf(), 201),
            StringDecoder.decode(byteArrayOf(), 198) + list.size + ""
        )
        return AdPositionConfig(list)
    }
}
