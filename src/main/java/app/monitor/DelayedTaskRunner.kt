/*
 * Each time the app comes to the foreground, this waits ten seconds on the IO dispatcher. It then
 * starts a ReportCheckJob unless ReportClient already marks a report as in progress.
 */
package app.monitor

import ads.guard.ReportCheckJob
import ads.guard.ReportClient
import app.executor.AppStateMonitor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 延迟10s执行
class DelayedTaskRunner : AppStateMonitor.Listener {

    override fun onForeground() {
        GlobalScope.launch(Dispatchers.IO) {
            delay(TimeUnit.SECONDS.toMillis(10))
            if (!ReportClient.reportInProgress) {
                // The flag is set before the launch, so later foreground events that find it set
                // skip the job.
                ReportClient.reportInProgress = true
                GlobalScope.launch(block = ReportCheckJob(null))
            }
        }
    }

    override fun onBackground() {
    }
}
