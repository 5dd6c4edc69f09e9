/*
 * A single suspending load; as a fun interface, a lambda can implement it.
 */
package app.sdk.base.core.internal.loader

/**
 * 页面首次可见时执行的加载
 */
fun interface Loader {

    suspend fun load()
}
