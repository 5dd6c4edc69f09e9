/*
 * One eagerly created instance holds an atomic flag; callers can set it through active and read it
 * through isShowing.
 */
package app.lock.screen.core.state

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 锁屏页是否正在显示
 */
class LockScreenState private constructor() {

    val active = AtomicBoolean(false)

    fun isShowing(): Boolean = active.get()

    companion object {
        private val instance = LockScreenState()

        @JvmStatic
        fun get(): LockScreenState = instance
    }
}
