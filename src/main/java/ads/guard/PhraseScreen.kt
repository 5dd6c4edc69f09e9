package ads.guard

import app.onlineconfig.SessionManager
import ads.pipe.refresh.ByteStringDecoder
import text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the report once, unless it is disabled, already sent or the attempt limit is reached.
 */
internal suspend fun PhraseScreen() {
    val session = SessionManager.instance.session
    val urlEmpty = session?.adConfig?.hasReportUrl() == false
    if (urlEmpty) {
        AdLoaderApi.logger.value.debug(StringDecoder.decode(byteArrayOf(), 158))
        AdLoaderApi.reportInProgress = false
        return
    }
    val store = AdLoaderApi.mmkvStore.value
    val alreadyDone = store.getBoolean(AdLoaderApi.reportedKey, false)
    if (alreadyDone) {
        AdLoaderApi.reportInProgress = false
        AdLoaderApi.logger.value.info(StringDecoder.decode(byteArrayOf(), 241))
        return
    }

    val attempts = store.getInt(AdLoaderApi.countKey, 0)
    if (attempts >= AdLoaderApi.maxRetries) {
        AdLoaderApi.reportInProgress = false
        AdLoaderApi.logger.value.info(ByteStringDecoder.decode(byteArrayOf(), 73))
        return
    }

    val result = withContext(Dispatchers.IO) {
        requestReport()
    }
    val response = result
    if (response != null && response.codeValue == 200) {
        AdLoaderApi.logger.value.info(ByteStringDecoder.decode(byteArrayOf(), 24))
        store.putBoolean(AdLoaderApi.reportedKey, true)
            .commit()
    } else {
        val responseTag = response
        AdLoaderApi.logger.value.error(StringDecoder.decode(byteArrayOf(), 3) + responseTag)
    }
    AdLoaderApi.reportInProgress = false
}
