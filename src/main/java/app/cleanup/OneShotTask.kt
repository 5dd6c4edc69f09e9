/*
 * Subclasses start their work in execute and end it in dispatch; dispatched is the flag they
 * share.
 */
package app.cleanup

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 执行一次、结束（dispatch）一次的任务
 */
abstract class OneShotTask {

    /** 已结束 */
    val dispatched = AtomicBoolean(false)

    abstract fun execute()

    abstract fun dispatch()
}
