/*
 * Handles the reply to ConfigConsumer's request by writing one info log entry and ignoring the
 * FetchResult.
 */
package app.onlineconfig

object ConfigLoadHandler : Function1<FetchResult, Unit> {
    override fun invoke(p1: FetchResult) {
        val logger = AppSession.logger()
        logger.logInfo(decodeString(byteArrayOf(), 7))
    }
}
