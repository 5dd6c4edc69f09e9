/*
 * getPolicy always returns DEFAULT_POLICY, whose isAllowed is always true. The config calls pass
 * straight through to SessionManager, and scheduleRefresh forces an update.
 */
package app.diagnostics.handlers

/**
 * 上报许可的策略；默认策略交给本地设置决定
 */
object ProxyScheduler {

    fun interface Policy {
        fun isAllowed(): Boolean
    }

    @JvmField
    val DEFAULT_POLICY = Policy { true }

    @JvmStatic
    fun getPolicy(): Policy = DEFAULT_POLICY

    /** 没有可用的在线配置时 [takeResult] 的值 */
    @JvmField
    val emptyResult: app.onlineconfig.ConfigBundle? = null

    /** 当前可用的在线配置 */
    @JvmStatic
    fun takeResult(): app.onlineconfig.ConfigBundle? = app.onlineconfig.SessionManager.session()

    /** 强制刷新在线配置 */
    @JvmStatic
    fun scheduleRefresh() = app.onlineconfig.SessionManager.update(true)
}
