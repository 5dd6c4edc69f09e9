/*
 * One shared instance returns the app key stored in SharedPrefs under AppProxy's key name, or null
 * when none was stored.
 */
package com.sdk.core.config.remote.http

import app.base.lib.common.storage.prefs.SharedPrefs
import app.core.internal.common.AppProxy

/**
 * SDK 的配置：初始化时存下的 app key
 */
class SdkConfig private constructor() {

    fun getAppKey(): String? = SharedPrefs.getString(AppProxy.appKeyPrefKey(), null)

    companion object {
        private val instance = SdkConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
