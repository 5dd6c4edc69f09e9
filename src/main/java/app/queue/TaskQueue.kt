/*
 * Wraps one unbounded, non-blocking ConcurrentLinkedQueue; tasks returns that same queue.
 */
package app.queue

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 任务队列
 *
 * 持有一个线程安全的无界队列。
 */
class TaskQueue<T> {
    @JvmField
    val queue = ConcurrentLinkedQueue<T>()

    val tasks: ConcurrentLinkedQueue<T> get() = queue
}
