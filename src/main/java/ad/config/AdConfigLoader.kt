package ad.config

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
            result = KeyValuePair(
                0,
                StringDecoder.decode(byteArrayOf(), 158),
                ConfigHelper.loadAdPositions(config)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // The failure result carries a fixed message, not the exception's.
            result = KeyValuePair(
                1,
                StringDecoder.decode(byteArrayOf(), 199)
            )
        }

        AdEventBus.getInstance().adConfigResult.postValue(result)
        return ConfigHelper.onAdConfigLoaded()
    }
}
