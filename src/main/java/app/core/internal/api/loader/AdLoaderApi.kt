/*
 * isEnabled only forwards AppProxy.isForeground; it reads no separate setting.
 */
package app.core.internal.api.loader

import app.core.internal.common.AppProxy

/**
 * 应用是否在前台（同 AppProxy.isForeground），上报参数按它取来源
 */
object AdLoaderApi {
    @JvmStatic
    fun isEnabled(): Boolean = AppProxy.isForeground()
}
