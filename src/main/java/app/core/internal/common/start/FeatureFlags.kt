/*
 * Process-wide startup switches, all false until set. The static getters expose the first two to
 * Java callers.
 */
package app.core.internal.common.start

/**
 * 启动时的开关：是否检查上报许可、是否测试模式
 */
object FeatureFlags {

    @JvmField
    var checkEnabled = false

    @JvmField
    var testMode = false

    /** 是否打开崩溃上报（随在线配置请求一起上报） */
    @JvmField
    var isCrashReportingEnabled = false

    @JvmStatic
    fun isCheckEnabled() = checkEnabled

    @JvmStatic
    fun isTestMode() = testMode
}
