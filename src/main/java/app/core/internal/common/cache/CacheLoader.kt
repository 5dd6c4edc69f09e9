/*
 * After a delay, reads a stored boolean on a single background thread into loadedFlag, then fires
 * readySignal. Listeners added after it has fired run at once.
 */
package app.core.internal.common.cache

import app.base.lib.common.storage.prefs.SharedPrefs
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 启动时在后台读出本地存下的开关放进 [loadedFlag]；读完后通知 [readySignal] 的监听者
 */
object CacheLoader {

    const val reloadKey = "cache_reload"

    @JvmField
    val loadedFlag = AtomicBoolean(false)

    @JvmField
    val readySignal = Signal()

    /**
     * One scheduler thread, so repeated loads run one after another.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()

    fun scheduleLoad(delayMs: Long) {
        executor.schedule({
            loadedFlag.set(SharedPrefs.getBoolean(reloadKey, false))
            readySignal.fire()
        }, delayMs, TimeUnit.MILLISECONDS)
    }

    class Signal {
        private val listeners = CopyOnWriteArrayList<Runnable>()

        @Volatile
        var fired = false
            private set

        fun addListener(listener: Runnable) {
            listeners.add(listener)
            if (fired) listener.run()
        }

        fun fire() {
            fired = true
            // Listeners run on the thread that calls fire, which for scheduleLoad is the executor
            // thread. fire does not clear the list, so a second load runs every listener again.
            listeners.forEach { it.run() }
        }
    }
}
