/*
 * Fetches ad settings with ConfigHelper.fetchResponse from the SdkConfigManager settings and posts
 * one KeyValuePair to AdEventBus's adSettingsResult. The pair has code 0 with the response, or
 * code 1 with the exception's message.
 */
package ad.config

import app.core.ad.event.AdEventBus
import app.ad.sdk.api.core.model.AdResponse as AdSettings
import app.media.track.KeyValuePair
import sdk.core.manager.SdkConfigManager
import util.decode.StringDecoder
import kotlin.coroutines.Continuation

class AdSettingsLoader(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) {

    suspend fun run() {
        var result: KeyValuePair<AdSettings>
        try {
            val settings = SdkConfigManager.getInstance().settings
            result = KeyValuePair(
                0,
                StringDecoder.decode(byteArrayOf(), 158),
                ConfigHelper.fetchResponse(settings)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // This failure pair carries e.message, which can be null.
            result = KeyValuePair(
                1,
                e.message
            )
        }

        AdEventBus.getInstance().adSettingsResult.postValue(result)
    }
}
