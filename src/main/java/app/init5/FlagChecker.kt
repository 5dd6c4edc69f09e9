/*
 * Maps an ad key to the Boolean that the banner loader uses as its load filter, and logs the
 * result with the key's network and the launch state.
 */
package app.init5

import app.ad.config.AdKey
import app.core.internal.common.AppProxy
import app.base.log.LogFacade
import app.media.track.Mapper
import app.onlineconfig.SessionManager
import app.text.ByteStringDecoder

object FlagChecker : Mapper<AdKey, Boolean> {

    override fun apply(adKey: AdKey): Boolean {
        // 仅在已启动时检查配置值，值非0时返回false
        val v = if (AppProxy.started && AppProxy.instance.isLaunched) {
            var r = false
            val key = ByteStringDecoder.decode(byteArrayOf(), 132)
            val sessionMap = SessionManager.instance.sessionMap
            if (sessionMap != null) {
                val offValue = sessionMap[key]
                if (!offValue.isNullOrEmpty()) {
                    // A value that does not parse as an Int counts as 0. So "1" gives false, while
                    // "0", "abc", an empty value, a missing key or a null session map all give
                    // true.
                    r = try {
                        offValue.toInt()
                    } catch (ignored: Exception) {
                        0
                    } != 0
                }
            }
            !r
        } else {
            false
        }

        LogFacade.log(
            ByteStringDecoder.decode(byteArrayOf(), 56) + v + ByteStringDecoder.decode(byteArrayOf(), 90) +
                adKey.network + ByteStringDecoder.decode(byteArrayOf(), 156) + AppProxy.instance.isLaunched
        )

        return v
    }

}
