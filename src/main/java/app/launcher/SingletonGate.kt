/*
 * Holds one SingletonGate in lazyInstance, created on first access, plus an AtomicBoolean flag
 * that starts false and can be flipped atomically.
 */
package app.launcher

import app.text.TextDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 单例入口，实例通过 [lazyInstance] 延迟创建。
 */
class SingletonGate {


    companion object {
        @JvmField
        val lazyInstance = lazy { SingletonGate() }

        init {
            TextDecoder.decode(byteArrayOf(), 176)
        }
    }

    // 原子标志，初始为 false
    @JvmField
    val initialized = AtomicBoolean(false)
}
