/*
 * Supplies AppContext values, most of them recomputed on every read rather than stored. App id,
 * channel, device id and user id come from AdLoaderApi.readValue, using the context held by the
 * base AppComponentHolder. App name and version come from the PackageManager. init pushes one key
 * pair into the shared AdRequestContext keys stream. The activity, listener and user-id hooks do
 * nothing, and the numeric properties return fixed constants.
 */
package app.di.provider.flags

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.ad.request.AdRequestContext
import app.base.di.AppComponentHolder as BaseAppComponentHolder
import app.base.util.meta.AdLoaderApi
import app.foundation.core.base.kit.state.MutableState
import app.media.track.KeyValuePair
import app.state.AppContext
import app.state.Callback2
import app.state.FlagChecker
import app.text.StringDecoder
import common.text.TextDecoder

internal class AppConfigImpl : AppContext {

    /**
     * This is the state requestPrivacy returns; it starts false, and no code in this class ever
     * sets it.
     */
    val initialized = MutableState(false)
    /**
     * This single instance backs switches, so every flag check made through this context answers
     * false.
     */
    val featureFlags = NoOpFeatureFlags()
    override val sessionId: String
        get() = StringDecoder.decode(byteArrayOf(), 98)
    override val appId: String
        get() = AdLoaderApi.readValue(
            BaseAppComponentHolder.baseAppComponent.context(),
            StringDecoder.decode(byteArrayOf(), 150),
            ""
        )
    /**
     * The label is resolved again on each read; a NameNotFoundException prints its stack trace and
     * yields an empty name instead of propagating.
     */
    override val appName: String
        get() {
            val context = BaseAppComponentHolder.baseAppComponent.context()
            val packageName = context.packageName
            val label: CharSequence = try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                try {
                    packageInfo.applicationInfo.loadLabel(context.packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            return label.toString()
        }
    /**
     * A NameNotFoundException yields an empty version string after its stack trace is printed.
     */
    override val appVersion: String
        get() {
            val context = BaseAppComponentHolder.baseAppComponent.context()
            val packageName = context.packageName
            return try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        }
    /**
     * Unlike the other readValue calls, which pass an empty string, this one passes a TextDecoder
     * string as its third argument.
     */
    override val channel: String
        get() = AdLoaderApi.readValue(
            BaseAppComponentHolder.baseAppComponent.context(),
            StringDecoder.decode(byteArrayOf(), 240),
            TextDecoder.decode(byteArrayOf(), 73)
        )

    override val packageName: String
        get() {
            val component = BaseAppComponentHolder.baseAppComponent
            return component.context().packageName
        }


    /**
     * Each call emits a KeyValuePair with key 1 through onNext on the keys stream of the
     * AdRequestContext singleton, so its subscribers receive the pair once per init call.
     */
    override fun init(context: Context) {
        AdRequestContext.getInstance().keys.onNext(KeyValuePair(1, StringDecoder.decode(byteArrayOf(), 84)))
    }

    override val deviceId: String
        get() = AdLoaderApi.readValue(
            BaseAppComponentHolder.baseAppComponent.context(),
            TextDecoder.decode(byteArrayOf(), 44),
            ""
        )

    override val userId: String
        get() = AdLoaderApi.readValue(
            BaseAppComponentHolder.baseAppComponent.context(),
            TextDecoder.decode(byteArrayOf(), 150),
            ""
        )

    override val switches: FlagChecker
        get() = featureFlags

    override fun requestPrivacy(): MutableState<Boolean> = initialized

    override val region: String
        get() = ""

    override fun attachActivity(a: Activity) {}

    override fun detachActivity(a: Activity) {}

    override fun addListener(listener: Callback2) {}

    /**
     * Brand reads deviceModel, so both properties always return the same string.
     */
    override val brand: String
        get() = deviceModel
    override val deviceModel: String
        get() = StringDecoder.decode(byteArrayOf(), 47)
    override val buildId: String
        get() = ""

    override fun setUserId(userId: String) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun reset() = Unit

    override fun refresh() = Unit

    override fun release() {}
    /**
     * These constants, like versionCode and mode below, do not depend on the device or on any
     * configuration.
     */
    override val size: Int get() = 1
    override val code: Int get() = 3
    override val level: Int get() = 2

    override val processName: String get() = ""

    override val versionCode: Int get() = -1
    override val mode: Int get() = 4
}
