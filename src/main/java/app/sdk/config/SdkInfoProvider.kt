/*
 * Adapts a native ad and config SDK to the AppContext contract. Most identity and device
 * properties read straight from Utils on each access, while a few log and return an empty string
 * until init has run. init, guarded by an atomic flag, starts the ad SDK, hooks its config
 * listener onto the shared CoreConfig singleton, replays configs already loaded and starts the
 * core with every privacy option false. A purchase-channel result listener fills skuId and
 * userToken and publishes an isSafe verdict into the flag state, which callers see through
 * changeSource and requestPrivacy. Kotlin delegation to AppConfigImpl supplies every AppContext
 * member not overridden here.
 */
package app.sdk.config

import android.app.Activity
import android.app.Application
import android.content.Context
import ad.loader.banner.AdManager
import app.ad.request.AdRequestContext
import ads.nativead.render.AdEventLogger
import app.sdk.AdSdk
import app.base.log.LogFacade
import app.foundation.core.base.kit.state.MutableState
import app.core.internal.common.ExternalCacheMarker
import app.di.provider.flags.AppConfigImpl
import app.state.AppContext
import app.state.Callback2
import app.platform.config.remote.click.ClickHelper
import app.platform.config.remote.core.CoreCallback
import sdk.core.manager.SdkConfigManager as CoreConfig
import app.platform.config.remote.core.CoreInitializer
import app.platform.config.remote.core.params.CoreParams
import app.platform.config.store.phrase.PhraseScreen
import app.platform.time.Clock
import app.text.codec.strings.decode.StringCipher
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.CoreNative
import java.util.concurrent.atomic.AtomicBoolean
import stringguard.runtime.StringDecoder

class SdkInfoProvider : AppContext by AppConfigImpl() {
    /**
     * Set by the compareAndSet in init and never cleared, so any later init returns early and the
     * guarded getters below switch from logging to reading Utils.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Written only by the result listener in init; a null from Utils is stored as an empty string.
     */
    private var skuId: String = ""
    private var userToken: String = ""
    /**
     * Holds the isSafe verdict and starts false, so readers see false until a channel result
     * arrives.
     */
    private val flag = MutableState(false)
    private val sdkConfig = ConfigCodeChecker()

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 76)
        }
    }

    /**
     * Each type getter here maps a Constant.CFGTYPE code through ConfigCodes.toTypeIndex and
     * recomputes it on every read.
     */
    val gameType: Int
        get() = ConfigCodes.toTypeIndex(Constant.CFGTYPE.CTYPE_GAME)

    override val level: Int
        get() = ConfigCodes.toTypeIndex(Constant.CFGTYPE.CTYPE_XYX)

    val changeId: String
        get() {
            // Before init this logs and returns an empty string without calling Utils.
            if (initialized.get()) {
                val value = Utils.get_oaid()
                return value
            }
            LogFacade.log(StringCipher.decode(byteArrayOf(), 146), StringCipher.decode(byteArrayOf(), 73))
            return ""
        }

    override val appId: String
        get() {
            val value = Utils.get_appid()
            return value
        }
    override val channel: String
        get() {
            val channel = Utils.getChannel()
            return channel
        }
    val force: String
        get() {
            val value = Utils.get_prjid()
            return value
        }
    val gcud: Int
        get() = Utils.get_net_state()
    override val appName: String
        get() {
            val value = Utils.get_appname()
            return value
        }
    override val appVersion: String
        get() {
            val value = Utils.get_app_ver()
            return value
        }
    override val packageName: String
        get() {
            val value = Utils.get_package_name()
            return value
        }

    val deviceManuFacturerr: String
        get() {
            if (initialized.get()) {
                val value = Utils.get_lsn()
                return value
            }
            LogFacade.log(StringCipher.decode(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 132))
            return ""
        }
    override val deviceModel: String
        get() {
            if (!initialized.get()) {
                LogFacade.log(StringCipher.decode(byteArrayOf(), 163), StringCipher.decode(byteArrayOf(), 235))
                return ""
            }
            // Tries get_c_lsn first and swallows any exception it throws; a null or empty result
            // then falls back to get_lsn.
            var value = ""
            try {
                value = Utils.get_c_lsn()
            } catch (_: Exception) {
            }
            if (value == null || value.length == 0) {
                value = Utils.get_lsn()
            }
            return value
        }
    val skuBuyId: String
        get() = skuId
    val userBuyToken: String
        get() = userToken
    override val userId: String
        get() {
            val value = Utils.get_appkey()
            return value
        }
    override val sessionId: String
        get() {
            if (!initialized.get()) {
                LogFacade.log(StringDecoder.decode(byteArrayOf(), 54), StringCipher.decode(byteArrayOf(), 151))
                return ""
            }
            val value = Utils.get_fixImei()
            // A null from get_fixImei becomes an empty string.
            return value ?: ""
        }
    val session: ConfigCodeChecker
        get() = this.sdkConfig
    val changeSource: MutableState<Boolean>
        get() = flag
    /**
     * switches and requestPrivacy hand out the same ConfigCodeChecker and MutableState instances
     * as session and changeSource, so a change through one is seen through the other.
     */
    override val switches get() = session
    override fun requestPrivacy() = changeSource
    val adTypes: Int
        get() = ConfigCodes.toTypeIndex(Constant.CFGTYPE.CTYPE_AD)
    val adSize: Int
        get() = ConfigCodes.toTypeIndex(Constant.CFGTYPE.CTYPE_MM)

    /**
     * The getInstance result is discarded; only the payload stored under the sdk_app_extra key in
     * PhraseScreen is kept.
     */
    override fun setUserId(payload: String) {
        CoreConfig.getInstance()
        PhraseScreen.put("sdk_app_extra", payload)
    }

    val config: CoreConfig
        get() = CoreConfig.getInstance()

    override fun init(context: Context) {
        // compareAndSet lets only the first caller run the setup; repeated or concurrent calls
        // return here.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        val adConfig = AdSdk.getInstance()
        adConfig.init(context.applicationContext as Application)
        ADManager.getInstance().setADParamCallback(AdEventLogger())
        val config = config
        val configListener = adConfig.ConfigListener()
        // The listener is added before the null checks, and configs already present are replayed
        // as SUCCESS, so a config that loaded before registration still reaches it.
        config.cfgListeners.add(configListener)
        if (config.adConfig != null) {
            configListener.onCfgGot(Constant.CFGTYPE.CTYPE_AD, Constant.CFGCODE.SUCCESS)
        }
        if (config.mmConfig != null) {
            configListener.onCfgGot(Constant.CFGTYPE.CTYPE_MM, Constant.CFGCODE.SUCCESS)
        }
        val coreParams = CoreParams()
        coreParams.mIsPrivacyAgression = false
        coreParams.mIsPrivacyReportJF = false
        coreParams.mIsPrivacyReportLT = false
        coreParams.mIsPrivacyVibrate = false
        // The core starts with all four privacy flags set to false.
        CoreInitializer.init(context, CoreCallback(coreParams, null))
        val adRequestContext = AdRequestContext.getInstance()
        val autoRefresh = ExternalCacheMarker.isCacheAvailable()
        // Auto-refresh follows whether the external cache is available at init time.
        AdManager.getInstance().setAutoRefresh(autoRefresh)
        val listener: CoreConfig.ResultListener = object : CoreConfig.ResultListener {
            override fun onSuccess(key: String, value: String) {
                this@SdkInfoProvider.skuId = Utils.getBuyChannel() ?: ""
                this@SdkInfoProvider.userToken = Utils.getBuyChannel2() ?: ""
                // isSafe is true only when skuId is non-empty and differs from both decoded
                // strings; an empty buy channel gives false.
                val isSafe = skuId.isNotEmpty() &&
                        skuId != StringCipher.decode(byteArrayOf(), 52) &&
                        skuId != StringDecoder.decode(byteArrayOf(), 212)
                flag.value = isSafe
                LogFacade.info(StringCipher.decode(byteArrayOf(), 163) + skuId + StringDecoder.decode(byteArrayOf(), 156) + userToken + StringCipher.decode(byteArrayOf(), 43) + isSafe)
            }
        }
        // Non-organic installs run the listener at once with placeholder arguments, which
        // onSuccess ignores; organic installs wait for registerMultiChlListener to call it.
        if (!ClickHelper.getInstance().isOrganic) {
            listener.onSuccess("notMatch", "notMatch")
        } else {
            config.registerMultiChlListener(listener)
        }
    }

    override fun reset() {
        // Reading config only evaluates the getter; the work is the native MM channel update.
        config
        CoreNative.nativeUpdateMMChl()
    }

    override fun release() {
        // Reading config only evaluates the getter; the work is the native ad config update.
        config
        CoreNative.nativeUpdateADCfg()
    }

    override fun attachActivity(activity: Activity) {}

    override fun detachActivity(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun addListener(listener: Callback2) {
        // Assigning gameListener replaces any earlier one on the Clock singleton, so only the
        // latest Callback2 is notified.
        Clock.getInstance().gameListener = ReadyCallbackAdapter(listener)
    }

    /**
     * Bridges Clock.ReadyListener to Callback2 by forwarding onReady unchanged.
     */
    private class ReadyCallbackAdapter(private val callback: Callback2) : Clock.ReadyListener {
        override fun onReady() {
            callback.onReady()
        }
    }
}
