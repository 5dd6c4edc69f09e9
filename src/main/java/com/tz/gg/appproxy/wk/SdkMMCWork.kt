package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.internal.common.AppProxy
import app.proxy.work.schedule.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import app.base.log.LogFacade
import com.strings.codec.core.util.StringDecoder
import kotlin.math.roundToLong
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oooo0000.o0O0o0O.oO0ooO0o

/**
 * Runs as a WorkManager worker whose result comes back through a future that a background
 * coroutine completes.
 */
class SdkMMCWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {
    override fun startWork(): ListenableFuture<Result> {
        // The future resolves only when the resolver's completer is set.
        return CallbackToFutureAdapter.getFuture(StartWorkResolver())
    }

    class StartWorkResolver : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any? {
            // The returned Job only labels the future; because it runs on GlobalScope, cancelling
            // the work does not cancel it.
            return GlobalScope.launch {
                LogFacade.tag(oO0ooO0o.oOo0o0O0(byteArrayOf(), 249)).log(StringDecoder.decode(byteArrayOf(), 115))
                // The refresh is skipped until AppProxy has started, and the run still reports
                // success.
                if (AppProxy.started) {
                    AppProxy.appInfo.refresh()
                }
                // Success is set before the next run is scheduled. The scheduled delay is 1800
                // plus 0 to 14: a random value of 0.5 gives 7, so 1807.
                completer.set(Result.Success())
                // reschedule with a small random jitter
                WorkScheduler.scheduleMmc(1800L + (Math.random() * 14).roundToLong())
            }
        }
    }

    companion object {
        /**
         * Runs once when the class is initialized, and both results are discarded.
         */
        init {
            oO0ooO0o.oOo0o0O0(byteArrayOf(), 18)
            oO0ooO0o.oOo0o0O0(byteArrayOf(), 3)
        }
    }
}
