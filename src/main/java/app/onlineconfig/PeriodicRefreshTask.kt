/*
 * Each run requests an online-config update through WorkScheduler when its CountdownTimer does not
 * return -1 for the 15-minute window.
 */
package app.onlineconfig

import app.kits.tab.router.CountdownTimer
import app.proxy.work.schedule.WorkScheduler

class PeriodicRefreshTask : Runnable {
    private val refreshTimer = CountdownTimer()

    override fun run() {
        // 900_000 ms = 15 minutes
        if (refreshTimer.restartIfElapsed(900_000L) != -1L) {
            WorkScheduler.scheduleOlCfgUpdate(1L)
        }
    }
}
