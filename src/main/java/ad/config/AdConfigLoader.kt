/*
 * Reads the ad configuration from SdkConfigManager, turns it into positions through ConfigHelper,
 * installs them as the AdConfigManager key list and posts one KeyValuePair to AdEventBus's
 * adConfigResult. The pair has code 0 with the positions, or code 1 if any step throws an
 * Exception.
 */
package ad.config

import app.ad.api.loader.base.AdConfigManager
import app.ad.config.AdKey
import app.ad.config.AdKeyList
import app.core.ad.event.AdEventBus
import app.core.ad.model.config.AdPositionConfig
import app.media.track.KeyValuePair
import sdk.core.manager.SdkConfigManager
import util.decode.StringDecoder
import kotlin.coroutines.Continuation

class AdConfigLoader(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) {

    suspend fun run(): Any? {
        var result: KeyValuePair<AdPositionConfig>
        try {
            val config = SdkConfigManager.getInstance().adConfig
            val positions = ConfigHelper.loadAdPositions(config)
            // The ad keys that the loaders look up are the posted positions.
            AdConfigManager.getInstance().adKeyList = AdKeyList(positions.positions.map { AdKey(it.name, it.type, it.networks) })
            result = KeyValuePair(
                0,
                StringDecoder.decode(byteArrayOf(), 158),
                positions
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // The failure result carries a fixed message, not the exception's.
            result = KeyValuePair(
                1,
                StringDecoder.decode(byteArrayOf(), 199)
            )
        }

        // Posting sits after the try/catch, so each run posts exactly one result whether loading
        // succeeded or failed.
        AdEventBus.getInstance().adConfigResult.postValue(result)
        // ConfigHelper.onAdConfigLoaded is called only after the result is posted, and its return
        // value becomes run's result.
        return ConfigHelper.onAdConfigLoaded()
    }
}
