package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.base.log.LogFacade
import app.proxy.work.schedule.WorkScheduler
import com.textguard.cipher.runtime.impl.StringCipher
import com.timekit.units.convert.util.TimeConverter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import textcodec.runtime.StringDecoder
import java.net.InetSocketAddress
import java.net.Socket

class NetworkUpdate(
    context: Context, parameters: WorkerParameters
) : ListenableWorker(context, parameters) {

    companion object {
        init {
            // Decoded value is not used
            StringDecoder.decode(byteArrayOf(), 89)
        }

        private val logger
            get() = LogFacade.getLogger(StringCipher.decode(byteArrayOf(), 39))
    }

    private object WorkLauncher : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    Socket().apply {
                        soTimeout = 5000
                        val hostFName = StringDecoder.decode(
                            byteArrayOf(-127, -10, -127, -81, -51, -84, -59, -95, -44, -6, -103, -10, -101),
                            246
                        )

                        connect(
                            InetSocketAddress(
                                hostFName, 80
                            )
                        )
                    }.apply {
                        val isConnected = isConnected
                        close()
                        logger.info(StringCipher.decode(byteArrayOf(), 217) + isConnected)
                        WorkScheduler.disabled = isConnected
                    }
                } catch (exception: Exception) {
                    logger.error(StringCipher.decode(byteArrayOf(), 153))
                    WorkScheduler.disabled = false
                    completer.set(Result.success())
                    WorkScheduler.pause(1500L)
                }
                completer.set(Result.success())
                WorkScheduler.pause(TimeConverter.toMillis(60))
            }
            return StringCipher.decode(byteArrayOf(), 54)
        }
    }

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture(WorkLauncher)
}
