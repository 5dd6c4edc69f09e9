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
}
