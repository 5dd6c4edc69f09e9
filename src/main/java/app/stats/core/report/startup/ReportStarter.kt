/*
 * start only forwards to AppProxy.runPendingInit; @JvmStatic lets Java call it as
 * ReportStarter.start().
 */
package app.stats.core.report.startup

import app.core.internal.common.AppProxy

/** 用户同意协议后开始统计上报：进行还在等待的初始化 */
object ReportStarter {

    @JvmStatic
    fun start() = AppProxy.runPendingInit()
}
