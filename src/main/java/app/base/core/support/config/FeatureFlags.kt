/*
 * Reads the launch state anew on each call rather than caching it.
 */
package app.base.core.support.config

import app.core.internal.common.AppProxy

/**
 * 应用是否标为已启动（同 AppProxy.isLaunched）
 */
object FeatureFlags {
    fun isEnabled(): Boolean = AppProxy.isLaunched()
}
