/*
 * Tags Intents with a numeric string ID and filters repeated deliveries by that ID. tagIntent
 * takes the next value from a shared counter and stores it as an extra. recordIntent reads an
 * extra back and checks it against a window of recent IDs. The window is a HashSet for lookups and
 * a LinkedList for order, and both are changed under a lock on the set.
 */
package app.intent

import android.content.Intent

import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

import platform.common.support.util.CloseableUtils

import app.base.log.LogFacade

object IntentTracker {

    // 按 ID 去重 + 栈追踪
    private val counter = CloseableUtils.lazyInit { AtomicInteger((System.currentTimeMillis() % 65535).toInt()) }
    private val recentIds = HashSet<String>(32)
    private val recentList = LinkedList<String>()
    /**
     * Size of the window; older IDs are evicted once it is exceeded.
     */
    private const val MAX_SIZE = 10

    /**
     * 检查 Intent 是否重复，返回 Intent ID（非重复时）或空串（重复时阻断）
     */
    fun recordIntent(intent: Intent): String {
        val intentId = intent.getStringExtra(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 150)) ?: ""
        if (intentId.isEmpty()) return o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 81)

        val isNew = !recentIds.contains(intentId)
        LogFacade.getLogger(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 254))
            .error(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 182) + isNew + oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 86) + intentId)
        // A repeated ID leaves the window as it was, so its position in the eviction order is not
        // refreshed.
        if (!isNew) return ""

        synchronized(recentIds) {
            // The newest ID goes to the head, so the tail always holds the oldest one.
            recentList.addFirst(intentId)
            recentIds.add(intentId)
        }
        LogFacade.getLogger(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 254))
            .error(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 19) + intentId)
        synchronized(recentIds) {
            // Trims from the tail and removes the same ID from the set. On the eleventh distinct
            // ID, one pass drops the oldest and leaves ten in each.
            while (recentList.size > MAX_SIZE) {
                recentList.pollLast()?.let { stale -> recentIds.remove(stale) }
            }
        }
        return intentId
    }

    /** 为新的 Intent 打上 ID 标记，返回生成的 ID */
    fun tagIntent(intent: Intent): String {
        // The counter starts at currentTimeMillis modulo 65535. With a remainder of 100, the first
        // ID is "101".
        val intentId = counter.value.incrementAndGet().toString()
        intent.putExtra(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 126), intentId)
        return intentId
    }

    init {
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 241)
        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 180)
    }
}
