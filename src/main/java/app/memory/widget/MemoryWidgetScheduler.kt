/*
 * Enqueues MemoryWidgetUpdaterWork as a single named one-time job, gated by the updaterEnabled
 * flag.
 */
package app.memory.widget

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import java.util.concurrent.TimeUnit
import app.util.decoder.ByteStringDecoder

/** 内存小部件更新的 WorkManager 调度。 */
object MemoryWidgetScheduler {

    /** 为 false 时不调度小部件更新任务。 */
    var updaterEnabled: Boolean = false

    /**
     * Uses a fixed unique name with REPLACE, so each new call cancels any pending update and
     * restarts the delay. A delay of zero or less enqueues the work with no initial delay, and
     * nothing is scheduled while updaterEnabled is false.
     */
    fun scheduleUpdater(context: Context, delaySecond: Long) {
        if (!updaterEnabled) return
        var request: OneTimeWorkRequest.Builder =
            OneTimeWorkRequest.Builder(MemoryWidgetUpdaterWork::class.java)
        if (delaySecond > 0) {
            request = request.setInitialDelay(delaySecond, TimeUnit.SECONDS)
        }
        WorkManager.getInstance(context).enqueueUniqueWork(
            ByteStringDecoder.decode(byteArrayOf(), 143),
            ExistingWorkPolicy.REPLACE,
            request.build()
        )
    }
}
