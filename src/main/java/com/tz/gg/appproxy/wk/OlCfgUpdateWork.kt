/*
 * Runs a WorkManager job that refreshes the online configuration once enough time has passed since
 * the last update. startWork hands the CfgUpdateRunner resolver to CallbackToFutureAdapter. Its
 * attachCompleter starts a coroutine on the IO dispatcher and completes the future from inside it.
 * The coroutine reads the session state and the stored update record, then picks a 4-hour or
 * 1-hour minimum gap from the last response status and whether an app config is loaded. It calls
 * AppProxy.update(false) only when that gap has passed, then always reports success and schedules
 * the next run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.onlineconfig.SessionManager
import app.core.internal.common.AppProxy
import com.proxy.core.config.data.UpdateRecord
import app.proxy.work.schedule.WorkScheduler
import app.onlineconfig.OnlinePersistence
import com.secure.strings.codec.impl.ByteDecoder
import com.secure.builder.codec.ConcatDecoder
import guard.text.TextDecoder

class OlCfgUpdateWork(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    companion object {

        // XOR-chained bytes, unrolled back to text
        val cfgKey = run {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (85 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
        private val cfgStoreName = ConcatDecoder.concat(byteArrayOf(), 225, StringBuilder(), cfgKey)
        /**
         * Looks the store up by name on each call instead of caching it. All of the runner's
         * logging goes through it.
         */
        private fun getStore() = OnlinePersistence.getStore(cfgStoreName)

        /**
         * 3,600,000 ms. This gap applies when the last response status differs and an app config
         * is already loaded.
         */
        private val ONE_HOUR_MILLIS = TimeUnit.MINUTES.toMillis(60)
        /**
         * 14,400,000 ms. This gap applies when the last response status matches the decoded value.
         */
        private val FOUR_HOURS_MILLIS = TimeUnit.HOURS.toMillis(4)
    }

    object CfgUpdateRunner : CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
        /**
         * CallbackToFutureAdapter.getFuture calls this once. It returns at once, and the future
         * stays pending until completer.set runs in the coroutine.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
            GlobalScope.launch(Dispatchers.IO) {
                getStore().debug(run {
                    val bytes = ByteArray(17)
                    for (i in 16 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (64 xor bytes[0].toInt()).toByte()
                    String(bytes, Charsets.UTF_8)
                })
                // With no started session no update happens, but the job still succeeds and
                // reschedules.
                if (SessionManager.isStarted) {
                    // The elapsed span is wrapped in abs, so a recorded time ahead of the clock
                    // still gives a positive gap.
                    val lastUpdateTime = UpdateRecord.updateTime()
                    // 时间差
                    val myLastUpdateTimeSpan = abs(System.currentTimeMillis() - lastUpdateTime)
                    // 是否生效
                    val validUpdate = if (UpdateRecord.respStatus() == ByteDecoder.decode(byteArrayOf(), 188)) {
                        if (myLastUpdateTimeSpan >= FOUR_HOURS_MILLIS) {
                            true
                        } else {
                            getStore().log("${TextDecoder.decode(byteArrayOf(), 27)}${myLastUpdateTimeSpan}${TextDecoder.decode(byteArrayOf(), 27)}${FOUR_HOURS_MILLIS})")
                            false
                        }
                    } else {
                        // A null config forces an update whatever the elapsed time. With a config
                        // loaded, the same 7,200,000 ms passes the one-hour check and triggers an
                        // update.
                        val appConfig = AppProxy.appConfig
                        if (appConfig == null) {
                            true
                        } else if (myLastUpdateTimeSpan >= ONE_HOUR_MILLIS) {
                            true
                        } else {
                            getStore().log("${TextDecoder.decode(byteArrayOf(), 130)}${run {
                                val bytes = ByteArray(8)
                                for (i in 7 downTo 1) {
                                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                                }
                                bytes[0] = (bytes[0].toInt() xor 254).toByte()
                                String(bytes, Charsets.UTF_8)
                            }}${ByteDecoder.decode(byteArrayOf(), 209)}${myLastUpdateTimeSpan}${ByteDecoder.decode(byteArrayOf(), 9)}${ONE_HOUR_MILLIS})")
                            false
                        }
                    }
                    if (validUpdate) {
                        getStore().log(run {
                            val bytes = ByteArray(12)
                            for (i in 11 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 27).toByte()
                            String(bytes, Charsets.UTF_8)
                        })
                        AppProxy.update(false)
                    }
                }
                // Success is reported whether or not an update ran, so WorkManager does not retry
                // this job.
                completer.set(ListenableWorker.Result.success())
                // Runs after the future completes, so each run enqueues the next one.
                WorkScheduler.scheduleOlCfgUpdate(7200L)
            }
            // CallbackToFutureAdapter uses the returned object only as a debug label for the
            // future.
            return cfgKey
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        // Every run shares the same stateless resolver object. Per-run state lives only in the
        // launched coroutine.
        return CallbackToFutureAdapter.getFuture(CfgUpdateRunner)
    }
}
