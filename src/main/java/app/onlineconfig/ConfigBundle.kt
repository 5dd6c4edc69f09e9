/*
 * Holds one remote configuration reply, with sections bound by ConfigKey letters or Gson
 * SerializedName names, and exposes several of them under more than one name. Getters such as
 * defaultConfig, placements and responseInfo return the same objects as dataConfig, userConfig and
 * messageConfig. hasAnyConfig decides whether a reply is worth keeping, and ConfigResultHandler
 * uses it to choose between saving the bundle and fetching again.
 */
package app.onlineconfig

import app.ads.settings.AppConfig
import app.ads.settings.ConfigKey
import app.ads.settings.ItemBatch
import app.ads.settings.NovelConfig
import app.ads.settings.RemoteConfig
import app.ads.settings.ResponseInfo
import app.ads.settings.TabConfigHolder
import app.props.config.bean.ClientConfig
import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.SessionConfig
import com.tz.gg.appproxy.config.bean.SessionEnv
import com.tz.gg.appproxy.config.bean.SessionStatus
import com.tz.gg.appproxy.config.bean.SessionTag
import com.tz.gg.appproxy.config.bean.WinMsg

class ConfigBundle {
    @ConfigKey("b")
    @get:JvmName("appConfig")
    val appConfig: RemoteConfig? = null

    @ConfigKey("c")
    val userConfig: TabConfigHolder? = null

    @SerializedName("novCfg")
    private val novelConfig: NovelConfig? = null

    @ConfigKey("d")
    val dataConfig: ItemBatch? = null

    /**
     * Alias with no state of its own: it returns the same object as dataConfig.
     */
    val defaultConfig: ItemBatch?
        get() = dataConfig

    @SerializedName("msgCfg")
    val messageConfig: ResponseInfo? = null

    fun responseInfo(): ResponseInfo? = messageConfig

    @ConfigKey("a")
    @get:JvmName("adConfig")
    val adConfig: AppConfig? = null

    @SerializedName("winMsg")
    val winMessages: List<WinMsg>? = null

    val clientConfig: ClientConfig? = null

    @SerializedName("params")
    val requestParams: Map<String, String>? = null

    // 调试台（ConsoleFragment）读的会话项
    val config: SessionConfig? = null
    val placements: TabConfigHolder? get() = userConfig
    val tag: SessionTag? = null
    val status: SessionStatus? = null
    val items: List<RemoteConfig.Entry>? = null
    /**
     * False when appConfig is null, because the null-safe call yields null and null == true is
     * false.
     */
    val enabled: Boolean get() = appConfig?.isEnabled() == true
    val env: SessionEnv? = null

    /**
     * Only these four sections count, so a bundle holding just novelConfig, messageConfig,
     * winMessages or the console items still reports false.
     */
    fun hasAnyConfig(): Boolean = appConfig != null ||
            userConfig != null ||
            requestParams != null ||
            adConfig != null

    fun isValid(): Boolean = hasAnyConfig()

    fun getAppConfig(): RemoteConfig? = appConfig

    fun getAdConfig(): AppConfig? = adConfig
}
