/*
 * Watchdog background work that, once AppProxy is initialised, checks for an app key, a session
 * and a business config, and asks WorkScheduler to retry whichever is missing. The checks run in a
 * GlobalScope coroutine, and the future completes with success whatever they find. It then prunes
 * finished work and schedules the next check, so the watchdog keeps recurring. Tag and logger name
 * are built once in the companion object.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.codec.StringCodec
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.google.common.util.concurrent.ListenableFuture
import app.base.log.LogFacade
import com.sdk.core.config.remote.http.SdkConfig
import com.strings.decode.bytes.xor.XorDecoder
import com.strings.format.text.PrefixedStringDecoder
import app.core.internal.common.AppProxy
import app.proxy.work.schedule.WorkScheduler
import app.onlineconfig.SessionManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * for the case when SdkInit failed or no config from server, handle this case.
 */
class SdkConfigDogWork(
    context: Context,
    params: WorkerParameters
) : ListenableWorker(context, params) {

    /**
     * The completer is set only inside the launched coroutine, so WorkManager treats the work as
     * running until the checks finish.
     */
    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture<Result> { completer ->
            GlobalScope.launch {
                // When AppProxy is not initialised, every check is skipped but the work still
                // reports success.
                if (AppProxy.isInit) {
                    when {
                        SdkConfig.getInstance().getAppKey() == null -> {
                            logger.w(tag + XorDecoder.decode(byteArrayOf(), 252))
                            // check for retrySdkInit
                            WorkScheduler.restartInit(0)
                        }
                        else -> {
                            logger.i(tag + StringCodec.decode(byteArrayOf(), 63))
                        }
                    }

                    // no session yet: schedule a retry
                    if (SessionManager.session() == null) {
                        WorkScheduler.restartSession(3)
                        logger.i(StringCodec.decode(byteArrayOf(), 46))
                    }

                    // no business config yet: schedule a retry
                    if (AppProxy.businessConfig() == null) {
                        WorkScheduler.restartBusiness(1)
                        logger.i(StringCodec.decode(byteArrayOf(), 227))
                    }

                }
                // Success is reported even when retries were scheduled, because those retries run
                // as their own work rather than failing this one.
                completer.set(Result.success())
                WorkManagerImpl.getInstance(applicationContext).pruneWork()
                WorkScheduler.scheduleNextCheck(15)
            }
        }

    companion object {

        private val tag: String

        private val loggerName: String

        val logTag: String get() = tag

        init {
            // decode the tag from its obfuscated bytes
            val bytes = ByteArray(1)
            // Walks from the last byte down to the second, XORing each with the byte before it, so
            // each step reads a predecessor not yet changed; the first byte is then XORed with a
            // fixed key.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (196 xor bytes[0].toInt()).toByte()
            tag = String(bytes, Charsets.UTF_8)
            // Uses tag, so tag must be assigned first.
            loggerName = PrefixedStringDecoder.decode(byteArrayOf(), 233, StringBuilder(), tag)
        }

        /**
         * Looked up again on each access rather than cached.
         */
        private val logger: LogFacade.Logger
            get() = LogFacade.getLogger(loggerName)
    }

}
