/*
 * Carries a kind and a value plus five display strings. It maps kind to a small integer code,
 * which both matchesKind and displayMode read.
 */
package app.view.state

class TargetSpec(val kind: String, val value: String) {
    var title: String = ""
    var subtitle: String = ""
    var label: String = ""
    var summary: String = ""
    var footer: String = ""

    /** 在线配置里的新闻配置（msgCfg）：新闻接口的 lsn/appVer/pid/cha/appid */
    constructor(info: app.ads.settings.ResponseInfo) : this(info.sdkType, info.code) {
        title = app.core.internal.common.AppProxy.deviceId
        subtitle = app.core.internal.common.AppProxy.appVersion
        label = info.code
        summary = app.core.internal.common.AppProxy.channel
        footer = info.appId
    }

    fun matchesKind(kindValue: Int): Boolean = resolveKind() == kindValue

    val displayMode: Int get() = resolveKind()

    /**
     * Compares kind with two decoded strings. The first match gives 1, the second gives 2, and
     * anything else gives 0, so an unmatched kind never equals 1 or 2.
     */
    fun resolveKind(): Int = when (kind) {
        util.text.StringDecryptor.decrypt(byteArrayOf(), 27) -> 1
        core.Settings2.DownloadHost.JunkExecutor.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 61) -> 2
        else -> 0
    }
}
