/*
 * Serves as a Kotlin property delegate; thisRef and property are ignored, so an instance acts the
 * same wherever it is attached.
 */
package app.common.delegate

import java.util.concurrent.Callable
import kotlin.reflect.KProperty

/** 计算一次并缓存的值：算不出时用后备值；可被赋值覆盖 */
open class ValueCache<T>(private val fallback: Callable<T>, private val compute: Callable<T?>) {
    private var cached: T? = null

    /**
     * Once cached holds a value, neither callable runs again until a set overwrites it.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        cached ?: (compute.call() ?: fallback.call()).also { cached = it }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cached = value
    }
}
