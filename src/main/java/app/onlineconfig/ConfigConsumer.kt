/*
 * Takes a ConfigBundle, logs its request parameters when ExternalCacheMarker reports a cache, then
 * sends the bundle through a new ApiClient service and passes the reply to ConfigLoadHandler.
 */
package app.onlineconfig

import app.core.internal.common.ExternalCacheMarker
import io.reactivex.functions.Consumer

object ConfigConsumer : Consumer<Any> {
    override fun accept(result: Any) {
        // The cast throws ClassCastException for any value that is not a ConfigBundle.
        val payload = result as ConfigBundle
        if (ExternalCacheMarker.isCacheAvailable()) {
            val logger = AppSession.logger()
            logger.logError(payload.requestParams.toString())
        }
        val service = ApiClient.create()
        RxUtils.subscribe(
            service.fetch(decodeString(byteArrayOf(), 1), payload),
            null,
            ConfigLoadHandler,
            1
        )
    }
}
