/*
 * Runs onTimeout once after a delay unless cancelled first: startTimer replaces any pending timer
 * with a coroutine on the main dispatcher, and cancelTimer stops it.
 */
package ad.callback

import ad.loader.banner.LogLevel
import ad.strings.cipher.StringCipher
import app.log.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import strings.codec.TextCodec

/**
 * 超时控制基类：在启动定时器后，如果超时时间内未调用 cancel，自动触发 timeout 回调。
 */
abstract class TimeoutCallback {

    /**
     * Pending timer job, null before the first start and after cancelTimer.
     */
    var timerJob: Job? = null

    /** 子类实现：超时处理逻辑 */
    abstract fun onTimeout()

    /** 启动超时定时器 */
    fun startTimer(millis: Long) {
        LogLevel.INFO.log(TextCodec.decode(byteArrayOf(), 247), StringCipher.decode(byteArrayOf(), 234) + millis)
        // Any earlier timer is cancelled first, so a non-positive delay only clears it.
        timerJob?.cancel()

        if (millis <= 0) return

        // delay is cancellable, so cancelling before expiry skips onTimeout, which runs on the
        // main thread.
        timerJob = GlobalScope.launch(Dispatchers.Main) {
            delay(millis)
            LogLevel.INFO.log(TextCodec.decode(byteArrayOf(), 181), TextCodec.decode(byteArrayOf(), 252))
            onTimeout()
        }
    }

    /** 取消超时定时器 */
    fun cancelTimer() {
        if (timerJob == null) return
        LogLevel.INFO.log(TextCodec.decode(byteArrayOf(), 95), TextCodec.decode(byteArrayOf(), 246))
        timerJob?.cancel()
        timerJob = null
    }
}
