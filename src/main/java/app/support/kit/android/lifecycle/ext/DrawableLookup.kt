/*
 * A static, Java-callable shortcut that registers an observer on the given Lifecycle.
 */
package app.support.kit.android.lifecycle.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

object DrawableLookup {
    @JvmStatic
    fun addObserver(lifecycle: Lifecycle, observer: LifecycleObserver) = lifecycle.addObserver(observer)
}
