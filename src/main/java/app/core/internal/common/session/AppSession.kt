/*
 * A shared change channel. notifyChanged runs each added listener on the calling thread, in the
 * order they were added, and a listener added twice runs twice.
 */
package app.core.internal.common.session

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 应用会话：会话变化时通知 [changes] 的监听者
 */
object AppSession {

    @JvmField
    val changes = Changes()

    class Changes {
        private val listeners = CopyOnWriteArrayList<Runnable>()

        fun addListener(listener: Runnable) {
            listeners.add(listener)
        }

        fun notifyChanged() {
            listeners.forEach { it.run() }
        }
    }
}
