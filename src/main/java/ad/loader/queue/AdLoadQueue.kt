/*
 * Collects ad tasks in a pending queue and hands each one to an AdLoader for its placement,
 * creating that loader on first use. enqueue marks a task as started, queues it and drains the
 * queue through dispatchPending. dispatchPending fails tasks that a registered filter intercepts,
 * and gives every other task to its loader's own queue before starting that loader. Loaders live
 * in one map keyed by placement string, which getOrCreate, findGroup and containsType share. The
 * companion exposes one lazily built instance.
 */
package ad.loader.queue

import ad.loader.banner.LogLevel
import app.ad.api.base.config.filter.AdFilterRegistry
import app.log.log
import app.ad.api.loader.base.AdConfigManager
import app.ad.config.AdKey
import app.ad.loader.task.AdTask
import app.queue.TaskQueue
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdLoadQueue {

    private val requestsByKey = ConcurrentHashMap<String, AdLoader>()
    val pendingQueue = TaskQueue<AdTask>()
    private var dispatching = AtomicBoolean(false)

    companion object {
        @get:JvmName("queue")
        val instance: AdLoadQueue by lazy { AdLoadQueue() }

        fun instance(): AdLoadQueue = instance

        fun getInstance(): AdLoadQueue = instance

        init {
            // Decodes one string when the class loads; the result is not used.
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 101)
        }
    }

    fun getOrCreate(task: AdTask): AdLoader? {
        val placementId = task.adSource.placement
        // With an empty placement no loader exists, so dispatchPending drops the task without
        // posting any further status.
        if (placementId.isEmpty()) return null
        // getOrPut on a ConcurrentHashMap can run its lambda more than once under contention, so
        // the lock keeps one AdLoader per placement.
        return synchronized(this) {
            requestsByKey.getOrPut(placementId) { AdLoader(placementId) }
        }
    }

    // False as soon as one registered filter intercepts the task's ad source.
    private fun passesFilters(task: AdTask): Boolean {
        for (interceptor in AdFilterRegistry.get().filters) {
            if (interceptor.apply(task.adSource)) {
                LogLevel.DEFAULT.log(
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 167),
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 233) + task.adSource
                )
                return false
            }
        }
        return true
    }

    @Synchronized
    fun dispatchPending() {
        // JVM monitors are reentrant, so a nested call on the same thread would pass
        // @Synchronized; this flag stops that nested drain, and the outer loop still polls any
        // task added meanwhile.
        if (dispatching.get()) return
        dispatching.set(true)

        while (true) {
            // Draining stops only when poll finds the queue empty.
            val task = pendingQueue.queue.poll() ?: break
            if (passesFilters(task)) {
                val loader = getOrCreate(task)
                if (loader == null) continue
                loader.adQueue.queue.add(task)
                loader.startLoadAHeadArbitrationProtection(false)
            } else {
                task.notifyStatus(AdStatus.LOAD_FAILED)
            }
        }
        dispatching.set(false)
    }

    fun findGroup(task: AdTask): AdLoader? = requestsByKey[task.adSource.placement]

    fun enqueue(task: AdTask) {
        task.notifyStatus(AdStatus.LOAD_START)
        pendingQueue.queue.add(task)
        dispatchPending()
    }

    // The configured ad keys whose field (1 type, 2 placement, else network) is the given key.
    fun find(key: String, type: Int): List<AdKey>? = AdConfigManager.getInstance().adKeyList?.keys?.filter {
        // For example, type 2 with key "p" keeps the keys whose placement is "p"; the result is
        // null when the config has no key list.
        key == when (type) {
            1 -> it.type
            2 -> it.placement
            else -> it.network
        }
    }

    /**
     * Only the key's placement is compared, so keys of different types or networks that share a
     * placement all match.
     */
    fun containsType(key: AdKey): Boolean = requestsByKey.containsKey(key.placement)
}
