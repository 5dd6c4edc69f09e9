/*
 * Runs as a WorkManager worker that waits for the app configuration state to settle and then
 * schedules the next config update. startWork returns a future whose completer is set from a
 * coroutine that waits 10 seconds and then polls AppProxy.appCfgState once a second, up to 10
 * times. The poll ends early if the coroutine or worker is stopped. The result picks the delay
 * passed to ConfigUpdateScheduler.schedule.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.base.logging.android.core.factory.LoggerFactory
import app.core.internal.common.AppProxy
import com.core.internal.common.work.ConfigUpdateScheduler
import com.data.app.info.remote.model.AppInfo
import com.google.common.util.concurrent.ListenableFuture
import com.model.store.codec.ByteStringDecoder
import com.model.text.codec.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lib.strings.StringCipher

class SdkConfigUpdateWork(
        context: Context,
        params: WorkerParameters
) : ListenableWorker(context, params) {
    companion object {
        val logTag = ByteArray(1).let { xorDecode(it, it.size - 1, 139) }
        val prefsKey = ByteStringDecoder.decodeAppend(byteArrayOf(), 234, StringBuilder(), logTag)

        private val Companion.storage get() = LoggerFactory.getLogger(prefsKey)

        // 从后往前每个字节异或前一个字节, 首字节异或 key
        private fun xorDecode(data: ByteArray, lastIndex: Int, key: Int): String {
            // Going downward matters, because data[i - 1] is still the unchanged input when byte i
            // uses it.
            for (i in lastIndex downTo 1) {
                data[i] = (data[i].toInt() xor data[i - 1].toInt()).toByte()
            }
            data[0] = (data[0].toInt() xor key).toByte()
            return String(data, Charsets.UTF_8)
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture<Result> { completer ->
            if (AppProxy.disabled) {
                AppProxy.preferences.info(xorDecode(ByteArray(21), 20, 157))
                AppProxy.lazyAppStore.refresh()
            }

            GlobalScope.launch {
                // 先等待10秒, 再每秒轮询一次服务器状态, 最多10次
                delay(10000L)
                var waitRetries = 10
                var state = -1
                while (waitRetries > 0) {
                    delay(1000L)
                    if (!isActive || isStopped) {
                        break
                    }
                    val cfg = AppProxy.appCfgState
                    state = when {
                        cfg.isFailure -> 1
                        cfg.isSuccess -> 0
                        else -> -1
                    }
                    // A settled state ends the loop with waitRetries unchanged, so the logged
                    // count shows the tries left; ten unsettled polls leave state -1 and
                    // waitRetries 0.
                    if (state != -1) {
                        break
                    }
                    waitRetries--
                }
                // 状态记录
                storage.debug(StringCipher.decode(byteArrayOf(), 240) + waitRetries)

                // Only state 0 takes the hourly path; both 1 and -1, including an early stop, go
                // to the retry branch.
                if (state == 0) {
                    completer.set(Result.success())
                    storage.info(xorDecode(ByteArray(22), 21, 158))
                    ConfigUpdateScheduler.schedule(3600L)
                } else {
                    completer.set(Result.success())
                    storage.warn(xorDecode(ByteArray(22), 21, 229) + StringDecoder.decode(byteArrayOf(), 99) + state + ")")
                    // 重试时间
                    val reason = AppInfo.get().reason()
                    // A null reason gives schedule(15L); any non-null reason gives
                    // schedule(1800L).
                    val retryIns = if (reason == null) 15L else 1800L
                    ConfigUpdateScheduler.schedule(retryIns)
                }
            }
        }
    }

    override fun onStopped() {
    }
}
