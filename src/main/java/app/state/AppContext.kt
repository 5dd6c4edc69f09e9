/*
 * Defines the app-wide context: lifecycle calls, activity tracking, ready listeners, a privacy
 * state and read-only app, device and build metadata. It extends Ids, so the mode property is
 * available here, and the default getCfgStateIndex simply returns mode.
 */
package app.state

import android.app.Activity
import android.content.Context

import app.foundation.core.base.kit.state.MutableState

interface AppContext : Ids {

    fun init(context: Context)

    fun release()

    fun reset()

    fun refresh()

    fun attachActivity(activity: Activity)

    fun detachActivity(activity: Activity)

    fun onActivityStopped(activity: Activity)

    /**
     * Callback2 is a fun interface, so a lambda can be passed as the listener.
     */
    fun addListener(listener: Callback2)

    /**
     * Returns a MutableState rather than a plain Boolean, so the privacy value can be read or
     * changed through it.
     */
    fun requestPrivacy(): MutableState<Boolean>

    fun setUserId(userId: String)

    val userId: String

    val switches: FlagChecker

    val processName: String // 进程名

    val appId: String // 应用ID

    val appName: String // 应用名称

    val appVersion: String // 应用版本

    val versionCode: Int  // 版本号

    val packageName: String // 包名

    val sessionId: String

    val deviceId: String // 机器码

    val deviceModel: String

    val brand: String

    val channel: String // 渠道名称

    val region: String

    val buildId: String

    /** The config state that AppProxy reads: the one kept under [mode]. */
    fun getCfgStateIndex(): Int = mode
}
