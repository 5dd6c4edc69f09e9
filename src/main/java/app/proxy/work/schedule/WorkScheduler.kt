/*
 * Enqueues one-shot WorkManager jobs for several worker classes. Each job has its own unique name
 * and uses the REPLACE policy, so a new call supersedes whatever is still pending under that name.
 * Every scheduling method returns early when `disabled` is set. Otherwise it builds its request
 * through `buildRequest`, which requires a network connection, sets a 15-second linear backoff and
 * applies an optional initial delay, and then writes a log line containing the delay. The alive
 * check differs: it first reads the existing work state asynchronously and enqueues only from
 * `AliveCheckTask`, on an RxJava io thread.
 */
package app.proxy.work.schedule

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Configuration
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.core.internal.common.AppProxy
import app.core.internal.executor.SchedulerExecutor
import app.base.di.AppComponentHolder
import app.support.text.codec.internal.StringCodec
import oooo0000.o0O0o0O.oO0ooO0o

object WorkScheduler {

    /**
     * When true, every scheduling method returns before touching WorkManager; jobs already
     * enqueued stay queued.
     */
    @JvmField
    var disabled = false

    /** 网络检查后的等待（毫秒） */
    suspend fun pause(ms: Long) = kotlinx.coroutines.delay(ms)

    /** 后台任务的配置和时间参数（由 AppProxy 初始化时设定） */
    @JvmField
    var config: Configuration? = null

    @JvmField
    var period = 0L

    @JvmField
    var flexPeriod = 0L

    @JvmField
    var retryCount = 0L

    @JvmField
    var backoff = 0L

    @JvmField
    var timeout = 0L

    @JvmField
    var initialDelay = 0L

    fun setPeriod(value: Long) { period = value }

    fun setFlexPeriod(value: Long) { flexPeriod = value }

    fun setRetryCount(value: Long) { retryCount = value }

    fun setBackoff(value: Long) { backoff = value }

    fun setTimeout(value: Long) { timeout = value }

    fun setInitialDelay(value: Long) { initialDelay = value }

    /** SDK 初始化没成功：重排 SDK 配置检查 */
    fun restartInit(delaySeconds: Long) = scheduleConfigUpdate(delaySeconds)

    /** 还没有在线配置：重排在线配置更新 */
    fun restartSession(delaySeconds: Long) = scheduleOlCfgUpdate(delaySeconds)

    /** 业务配置还没成功：重排 SDK 配置检查 */
    fun restartBusiness(delaySeconds: Long) = scheduleConfigUpdate(delaySeconds)

    /**
     * Delegates to the config-dog job, so it shares that job's unique name and replaces any
     * pending dog request.
     */
    fun scheduleNextCheck(delaySeconds: Long) = scheduleConfigDog(delaySeconds)

    /**
     * Resolved from the DI holder on every access, so the holder must be initialised before any
     * scheduling call.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    /**
     * Calendar.MONTH is zero-based, hence the +1, and no field is zero-padded: month index 2, day
     * 5, 9:07:03 gives "…-3-5 9:7:3".
     */
    @JvmStatic
    fun formatTime(calendar: Calendar): String {
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)} " +
                "${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}:${calendar.get(Calendar.SECOND)}"
    }

    fun scheduleConfigDog(delaySeconds: Long) {
        if (disabled) return

        val requestBuilder = buildRequest(OneTimeWorkRequest.Builder(SdkConfigDogWork::class.java), delaySeconds)

        val request = requestBuilder.build()

        // REPLACE cancels any unfinished work under this name, so repeated calls reset the
        // countdown instead of stacking jobs.
        WorkManager.getInstance(context).enqueueUniqueWork(
            SdkConfigDogWork.logTag,
            ExistingWorkPolicy.REPLACE,
            request
        )

        AppProxy.instance.preferences.log(
            oO0ooO0o.oOo0o0O0(byteArrayOf(), 106) + delaySeconds + oO0ooO0o.oOo0o0O0(byteArrayOf(), 210)
        )
    }


    fun scheduleMmc(delaySeconds: Long) {
        if (disabled) return

        val manager = WorkManager.getInstance(context)

        val request = buildRequest(OneTimeWorkRequest.Builder(SdkMMCWork::class.java), delaySeconds).build()

        // The unique name is decoded on each call and must come out the same every time for
        // REPLACE to match the earlier request.
        manager.enqueueUniqueWork(StringCodec.decode(byteArrayOf(), 73), ExistingWorkPolicy.REPLACE, request)

        AppProxy.instance.preferences.log(
            StringCodec.decode(byteArrayOf(), 233) + delaySeconds + StringCodec.decode(byteArrayOf(), 195)
        )
    }

    fun scheduleAppAlive(delaySeconds: Long) {
        if (disabled) return

        val manager = WorkManager.getInstance(context)

        val request = buildRequest(OneTimeWorkRequest.Builder(AppAliveWork::class.java), delaySeconds).build()

        manager.enqueueUniqueWork(AppAliveWork.workTag, ExistingWorkPolicy.REPLACE, request)

        AppProxy.instance.preferences.log(
            StringCodec.decode(byteArrayOf(), 140) + delaySeconds + oO0ooO0o.oOo0o0O0(byteArrayOf(), 0)
        )
    }

    /**
     * Takes the absolute gap between the argument and the current second-of-minute, with no
     * wrap-around. For second=20, it returns 25 when the clock reads 45 and 10 when it reads 10. A
     * zero gap falls back to the argument itself.
     */
    @JvmStatic
    fun remainingSeconds(second: Int): Int {
        val r = Math.abs(second - Calendar.getInstance().get(Calendar.SECOND))

        return if (r > 0) r else second
    }

    fun scheduleAliveCheck(delaySeconds: Long) {
        if (disabled) return

        val manager = WorkManager.getInstance(context)

        // Returns a future instead of blocking the caller; the state is read once it completes.
        val work = manager.getWorkInfosForUniqueWork(AliveStWork.logPrefix)

        // The task runs after the future finishes, on the io scheduler adapted to an Executor.
        work.addListener(
            AliveCheckTask(work, delaySeconds, manager),
            SchedulerExecutor(Schedulers.io())
        )
    }

    fun scheduleConfigUpdate(delaySeconds: Long) {
        if (disabled) return

        val requestBuilder = buildRequest(OneTimeWorkRequest.Builder(SdkConfigUpdateWork::class.java), delaySeconds)

        val request = requestBuilder.build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            SdkConfigUpdateWork.logTag,
            ExistingWorkPolicy.REPLACE,
            request
        )

        // Logged at debug level, unlike the other schedulers.
        AppProxy.instance.preferences.debug(
            oO0ooO0o.oOo0o0O0(byteArrayOf(), 152) + delaySeconds + StringCodec.decode(byteArrayOf(), 175)
        )
    }

    fun scheduleOlCfgUpdate(delaySeconds: Long) {
        if (disabled) return

        val requestBuilder = buildRequest(OneTimeWorkRequest.Builder(OlCfgUpdateWork::class.java), delaySeconds)

        val request = requestBuilder.build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            OlCfgUpdateWork.cfgKey,
            ExistingWorkPolicy.REPLACE,
            request
        )

        AppProxy.instance.preferences.log(
            oO0ooO0o.oOo0o0O0(byteArrayOf(), 74) + delaySeconds + StringCodec.decode(byteArrayOf(), 214)
        )
    }

    /**
     * A delay of 0 or below sets no initial delay, so the job runs as soon as the network is
     * connected. The linear backoff grows retry waits by 15 seconds per attempt (15, 30, 45…). The
     * builder is returned unbuilt so callers can still override settings.
     */
    fun buildRequest(builder: OneTimeWorkRequest.Builder, delaySeconds: Long): OneTimeWorkRequest.Builder {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        return builder
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.SECONDS)
            .run {
                if (delaySeconds > 0)
                    setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                else
                    this
            }
    }


    /**
     * Decides, from the looked-up work state, whether a new alive job is needed, and enqueues it
     * if so.
     */
    class AliveCheckTask(
        private val future: ListenableFuture<List<WorkInfo>>,
        private val delay: Long,
        private val workManager: WorkManager
    ) : Runnable {
        override fun run() {
            // Any failure while reading the future counts as "nothing scheduled" and leads to a
            // fresh enqueue.
            val workers = try {
                future.get()
            } catch (e: Throwable) {
                null
            }

            // Only the first WorkInfo is inspected; a null or empty list means nothing is
            // scheduled.
            val r = if (workers?.isEmpty() == false) {
                val worker = workers.first()

                // has scheduled
                !worker.state.isFinished
            } else {
                false
            }

            // An unfinished job already exists, so only a debug note is written and nothing is
            // enqueued.
            if (r) {
                AppProxy.instance.preferences.debug(AliveStWork.logPrefix + StringCodec.decode(byteArrayOf(), 249))
            } else {
                // Constraints.NONE replaces the network requirement set by buildRequest, so the
                // alive job can run offline.
                val requestBuilder = buildRequest(OneTimeWorkRequest.Builder(AliveStWork::class.java), delay)
                    .setConstraints(Constraints.NONE)

                val request = requestBuilder.build()

                // Reached only when no unfinished work exists, so REPLACE here swaps out finished
                // or missing work.
                workManager.enqueueUniqueWork(
                    AliveStWork.logPrefix,
                    ExistingWorkPolicy.REPLACE,
                    request
                )

                // Records the delay used for the newly enqueued alive job.
                AppProxy.instance.preferences.log(
                    oO0ooO0o.oOo0o0O0(byteArrayOf(), 27) + delay + oO0ooO0o.oOo0o0O0(byteArrayOf(), 174)
                )

            }
        }
    }


}
