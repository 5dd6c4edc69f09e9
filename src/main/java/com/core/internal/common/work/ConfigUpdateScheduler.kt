/*
 * Schedules the next configuration update through WorkScheduler after the given number of seconds.
 */
package com.core.internal.common.work

import app.proxy.work.schedule.WorkScheduler

/**
 * 排下一次 SDK 配置检查
 */
object ConfigUpdateScheduler {
    @JvmStatic
    fun schedule(delaySeconds: Long) = WorkScheduler.scheduleConfigUpdate(delaySeconds)
}
