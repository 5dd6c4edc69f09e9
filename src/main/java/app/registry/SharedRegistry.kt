package app.registry

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Process-wide holder of shared objects; the single instance is created lazily through [lazyInstance].
 */
class SharedRegistry {

    @JvmField
    val listeners = CopyOnWriteArraySet<Any>()

    companion object {
        @JvmField
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SharedRegistry() }

        val instance: SharedRegistry
            get() = lazyInstance.value
    }

}
