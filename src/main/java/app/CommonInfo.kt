/*
 * Each getter reads AppProxy afresh; nothing is cached here.
 */
package app

import app.base.lib.common.storage.prefs.SharedPrefs
import app.core.internal.common.AppProxy

/** 应用的公共信息（签名参数用），取自 [AppProxy] */
object CommonInfo {

    val currentAppInfo: CommonInfo get() = this

    fun getAppId(): String = AppProxy.appId

    fun getDeviceId(): String = AppProxy.deviceId

    fun getChannel(): String = AppProxy.channel

    /**
     * The preference key comes from AppProxy; a missing or null value becomes an empty string.
     */
    fun getAppKey(): String = SharedPrefs.getString(AppProxy.appKeyPrefKey(), "") ?: ""

    fun getBuildType(): String = AppProxy.buildType

    fun getAppVersion(): String = AppProxy.appVersion
}
