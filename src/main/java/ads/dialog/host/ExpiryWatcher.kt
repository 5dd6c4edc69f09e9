package ads.dialog.host

import ads.data.store.CounterStore
import ads.text.builder.StringAppender
import ads.text.codec.ByteStringDecoder
import app.internal.support.StringConstants
import app.timer.callback.Callback2
import crypto.strings.StringDecryptor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Each onEvent call starts one coroutine that lowers the stored count and the alarm-key counter
 * when they are positive, then may move the saved timestamp back by the timeout.
 */
class ExpiryWatcher(private val token: Any) : Callback2 {
    /**
     * Created on first access through helper, so every later event reuses the same ClickHelper.
     */
    private val store: Lazy<ClickHelper> = lazy { ClickHelper() }
    private val timer: Lazy<Clock> = lazy { Clock() }

    private val helper: ClickHelper get() = store.value

    override fun onEvent() {
        GlobalScope.launch {
            val current = helper.loadCount()
            // A count of zero or below is left as it is, so the decrement never goes below zero.
            if (current > 0) {
                val newValue = current - 1
                helper.saveCount(newValue)
                val logger = StringConstants.secondaryEntry.logger()
                val builder = StringBuilder()
                // Bytes are XOR-chained; undo back to front, then apply the key to the first byte
                val prefix = byteArrayOf()
                for (i in prefix.size - 1 downTo 1) {
                    prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
                }
                prefix[0] = (116 xor prefix[0].toInt()).toByte()
                builder.append(String(prefix, Charsets.UTF_8))
                StringAppender.appendDecoded(byteArrayOf(-109, -69), 179, builder, newValue)
                // The logged line joins the decoded text, the new count and the token.
                logger.log(
                    builder.append(ByteStringDecoder.decode(byteArrayOf(), 235))
                        .append(token)
                        .append(StringDecryptor.decrypt(byteArrayOf(79, 102), 18))
                        .toString()
                )
            }

            val alarmKey = helper.getAlarmKey()
            if (!alarmKey.isNullOrEmpty()) {
                val rem = try {
                    CounterStore.getInstance().getInt(alarmKey, 0).await()
                } catch (e: Exception) { 0 }
                if (rem > 0) CounterStore.getInstance().putInt(alarmKey, rem - 1)
            }

            val tsRaw = helper.loadTimestamp()
            val total = timer.value.getTimeout().toLongOrNull()
            val ts = tsRaw
            // The timeout is taken as seconds, so "30" gives 30000 ms; a non-numeric value gives 0
            // and ends the coroutine at the next check.
            val dl = (total ?: 0).toLong() * 1000L
            if (ts <= 0 || dl <= 0) return@launch
            val now = System.currentTimeMillis()
            // Only a timestamp within dl of the current time, before or after it, is changed.
            if (kotlin.math.abs(now - ts) > dl) return@launch
            // Moves the timestamp back by the timeout plus one second, but never below 0; ts
            // 100000 with dl 30000 becomes 69000.
            helper.saveTimestamp(Math.max(ts - dl - 1000L, 0L))
        }
    }
}
