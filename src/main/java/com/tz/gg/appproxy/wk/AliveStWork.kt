/*
 * A worker that, on each run, logs "alive", reports an analytics event named by logPrefix and
 * returns success, so WorkManager does not retry it.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.base.log.LogFacade
import app.core.internal.common.AnalyticsSink

/**
 * 存活统计：运行一次就上报一次存活事件
 */
class AliveStWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        LogFacade.getLogger(logPrefix).info("alive")
        AnalyticsSink.Shared.report(logPrefix)
        return Result.success()
    }

    companion object {
        const val logPrefix = "AliveStWork"
    }
}
