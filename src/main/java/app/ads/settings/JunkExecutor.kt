/*
 * Reads the app id of the wrapped ResponseInfo, giving an empty string if it is null.
 */
package app.ads.settings

class JunkExecutor(@JvmField val responseInfo: ResponseInfo) {

    fun appIdOrEmpty(): String = responseInfo.appId ?: ""
}
