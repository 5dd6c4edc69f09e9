/*
 * Plain Kotlin lazy: the initializer runs once, under a lock, on first access.
 */
package platform.common.support.util

object CloseableUtils {
    fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(initializer)
}
