/*
 * Runs as a WorkManager worker that reads a stored counter record under a fixed key. It bumps the
 * counter and reports an analytics event when the record is missing, or when a new day has begun
 * since the record's last time. startWork hands the job to a resolver, which launches a coroutine
 * on the IO dispatcher. That coroutine updates the counter, completes the future with success,
 * then works out how long remains until 01:00:01 tomorrow and passes that on in seconds. The
 * companion's tag and key are built once by unmask and shared by the logger and every counter
 * lookup.
 */
package com.tz.gg.appproxy.wk

import android.annotation.SuppressLint
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import codec.text.StringDecryptor
import com.google.common.util.concurrent.ListenableFuture
import app.core.internal.common.AnalyticsSink
import app.kits.tab.router.Reporter
import app.base.log.LogFacade
import com.support.core.common.store.counter.DownloadHost
import com.text.codec.strings.runtime.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar

internal class AppAliveWork(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    @SuppressLint("RestrictedApi")
    override fun startWork(): ListenableFuture<Result> {
        // The returned future completes only when AliveTaskLauncher calls set on the completer.
        return CallbackToFutureAdapter.getFuture(AliveTaskLauncher)
    }

    companion object {
        @JvmField
        val tag = unmask(ByteArray(1), 37)
        @JvmField
        val key = unmask(ByteArray(1), 201)

        /**
         * Returns the same string as tag.
         */
        val workTag: String get() = tag

        // Each byte is XOR-chained with the one before it; the first byte with the seed.
        private fun unmask(bytes: ByteArray, seed: Int): String {
            // Runs from the last byte downward so each byte is XORed with its still-masked
            // predecessor; going upward would chain onto bytes that were already unmasked.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (seed xor bytes[0].toInt()).toByte()
            return String(bytes, Charsets.UTF_8)
        }

        private fun getStore(): LogFacade.Logger {
            // Every log line from this worker goes to a logger named by tag.
            return LogFacade.getLogger(tag)
        }
    }

    private object AliveTaskLauncher : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(resolver: CallbackToFutureAdapter.Completer<Result>): Any {
            // The coroutine belongs to GlobalScope, so it is not cancelled when the worker is
            // stopped.
            GlobalScope.launch(context = Dispatchers.IO) {
                getStore().info(StringDecoder.decode(byteArrayOf(), 193))
                val tracker = DownloadHost
                val info = tracker.getRecord(key)
                val now = Calendar.getInstance()
                // A missing record or a zero count is treated as the first run, so the counter
                // starts at 1.
                if (info == null || info.count == 0) {
                    getStore().info(StringDecoder.decode(byteArrayOf(), 112) + info?.count + ")")
                    AnalyticsSink.Shared.report(StringDecryptor.decrypt(byteArrayOf(), 69))
                    tracker.putCount(key, 1)
                } else {
                    val lastCal = Calendar.getInstance()
                    lastCal.timeInMillis = info.lastTime
                    // A new day counts once the current time is past 01:00:01 on the day after the last record
                    val nextCal = Calendar.getInstance()
                    nextCal.timeInMillis = info.lastTime
                    nextCal.add(Calendar.DAY_OF_MONTH, 1)
                    nextCal.set(Calendar.HOUR_OF_DAY, 1)
                    nextCal.set(Calendar.MINUTE, 0)
                    nextCal.set(Calendar.SECOND, 1)
                    nextCal.set(Calendar.MILLISECOND, 0)
                    getStore().debug(Reporter.format(lastCal) + StringDecoder.decode(byteArrayOf(), 18) + Reporter.format(nextCal) + StringDecoder.decode(byteArrayOf(), 245) + Reporter.format(now))
                    // Example: a last time of 10 Mar 23:30 gives a threshold of 11 Mar 01:00:01. A
                    // run at 11 Mar 00:30 only logs a warning, while a run at 02:00 raises the
                    // count by one.
                    if (now.after(nextCal)) {
                        getStore().info(StringDecryptor.decrypt(byteArrayOf(), 128) + info.count + StringDecryptor.decrypt(byteArrayOf(), 197) + (info.count + 1) + ")")
                        AnalyticsSink.Shared.report(StringDecryptor.decrypt(byteArrayOf(), 106))
                        tracker.putCount(key, info.count + 1)
                    } else {
                        getStore().warn(StringDecryptor.decrypt(byteArrayOf(), 148) + info.count + ")")
                    }
                }
                // Success is set on every path through the branches above, before the next-run
                // computation starts.
                resolver.set(Result.Success())
                val next = Calendar.getInstance()
                // set leaves the millisecond field untouched, so next carries the current
                // milliseconds. Example: now at 14:00:00 gives next as tomorrow 01:00:01, so diff
                // is about 39,601,000 ms.
                next.set(now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH], 1, 0, 1)
                next.add(Calendar.DAY_OF_MONTH, 1)
                // Time left until 01:00:01 of the next day
                val diff = next.timeInMillis - System.currentTimeMillis()
                // Splits diff into hours, leftover minutes and leftover seconds. Example:
                // 39,601,000 ms prints as 11:0:1.
                getStore().info(StringDecoder.decode(byteArrayOf(), 134) + Reporter.format(next) + StringDecryptor.decrypt(byteArrayOf(), 220) + (diff / 1000 / 60 / 60).toString() + ":" + ((diff / 1000 / 60) - (diff / 1000 / 60 / 60) * 60) + ":" + (diff / 1000 - (diff / 1000 / 60) * 60) + ")")
                Reporter.ScheduleHelper.remainingSeconds(diff / 1000)
            }
            // CallbackToFutureAdapter uses this return value only as the future's debug label.
            return tag
        }
    }
}
