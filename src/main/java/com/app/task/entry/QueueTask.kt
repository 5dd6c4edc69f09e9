package com.app.task.entry

/**
 * 队列中的一个任务：优先级越小越先执行
 */
class QueueTask(val priority: Int, val action: Runnable)
