/*
 * Maps ad platform data onto the app's own types. resolveSource turns an ADParam's platform name
 * into an AdSource, isEnabled asks the shared BannerLoader instance whether an AdKey type is
 * configured, and dispatchStatus logs a status and copies the matching one onto the ADParam. The
 * methods hold no state of their own and can be called in any order.
 */
package ad.config

import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import ad.loader.banner.LogLevel
import app.ad.api.loader.base.AdConfigManager as BannerLoader
import app.ad.config.AdKey
import app.log.log
import app.util.decoder.string.impl.StringDecoder
import crypt.text.TextDecoder

object AdSourceResolver {

    // 类加载时调用解码器
    init {
        StringDecoder.decode(byteArrayOf(), 83)
    }

    /**
     * 检测广告id是否开启
     */
    @JvmStatic
    fun isEnabled(key: AdKey) : Boolean {
        // A null key list counts as disabled and yields false.
        return BannerLoader.instance().adKeyList?.containsType(key) ?: false
    }

    /**
     * 广告平台转Source
     */
    @JvmStatic
    fun resolveSource(param: ADParam?) : AdSource {
        val platformName = param?.platformName
        // Branches are tried top to bottom and compared ignoring case; the first match decides the
        // source, and a name that matches none of them becomes UNKNOWN.
        return when {
            TextDecoder.decode(byteArrayOf(), 221).equals(platformName, true) -> AdSource.GDT
            StringDecoder.decode(byteArrayOf(), 51).equals(platformName, true) -> AdSource.HEAD_LINE
            StringDecoder.decode(byteArrayOf(), 14).equals(platformName, true) -> AdSource.KUAISHOU
            TextDecoder.decode(byteArrayOf(), 71).equals(platformName, true) -> AdSource.TOPON
            StringDecoder.decode(byteArrayOf(), 66).equals(platformName, true) -> AdSource.BAIDU
            StringDecoder.decode(byteArrayOf(), 171).equals(platformName, true) -> AdSource.SIGMOB
            TextDecoder.decode(byteArrayOf(), 38).equals(platformName, true) -> AdSource.MTG
            else -> AdSource.UNKNOWN
        }
    }

    /**
     * 派发广告状况
     */
    @JvmStatic
    fun dispatchStatus(param: ADParam, status: AdStatus) {
        val logMsg = StringDecoder.decode(byteArrayOf(), 138) + status
        LogLevel.AD.log(StringDecoder.decode(byteArrayOf(), 162), logMsg)
        // Only load success, open and close change the param's state; every other status is only
        // logged.
        when(status) {

            AdStatus.LOAD_SUCCESS -> {
                param.setStatusLoadSuccess()
            }

            AdStatus.OPEN -> {
                param.setStatusOpened()
            }

            AdStatus.CLOSE -> {
                param.setStatusClosed()
            }

            else -> {

            }
        }
    }
}
