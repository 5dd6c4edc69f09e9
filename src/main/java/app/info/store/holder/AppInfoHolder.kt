/*
 * Exposes AppProxy.appVersionHolder to Java as a static method returning that Lazy.
 */
package app.info.store.holder

import app.core.internal.common.AppProxy

/**
 * 应用版本（AppProxy 读取一次后保存）
 */
object AppInfoHolder {
    @JvmStatic
    fun getAppInfo(): Lazy<String> = AppProxy.appVersionHolder
}
