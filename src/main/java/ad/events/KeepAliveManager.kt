/*
 * Singleton that tracks one background job through the running flag and activeJob. On first use,
 * its initializer registers a LifecycleGate receiver that calls stopAndReset when an intent with
 * the expected action arrives; stopAndReset cancels the job and clears the flag. reportEvent
 * separately tags a request's flowKey with an index and reports a success or failure event.
 */
package ad.events

import android.content.Context
import android.content.Intent
import app.ad.plaque.model.AdRequest
import app.base.log.LogFacade
import app.download.stats.EventReporter
import app.internal.support.LifecycleGate
import app.util.text.StringDecoder
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.experimental.xor
import kotlinx.coroutines.Job
import ad.loader.banner.AdManager
import util.strings.StringDecryptor

object KeepAliveManager {
    val gsonProvider = lazy { Gson() }
    val encodedKey: String = StringDecoder.decode(byteArrayOf(), 88)
    val running = AtomicBoolean(false)
    var activeJob: Job? = null

    init {
        val receiverImpl = object : LifecycleGate.Receiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Decodes the expected action and stops when it arrives
                val expected = run {
                    val bytes = byteArrayOf()
                    for (i in 31 downTo 1) {
                        var t = bytes[i]
                        t = (t xor bytes[i - 1]).toByte()
                        bytes[i] = t
                    }
                    bytes[0] = (bytes[0] xor 24.toByte()).toByte()
                    String(bytes, Charsets.UTF_8)
                }
                val action = intent.action
                // Only an exact action match stops the job, and a null action never matches.
                if (expected == action) {
                    stopAndReset()
                }
            }
        }
        LifecycleGate.receivers.addIfAbsent(receiverImpl)
    }

    fun stopAndReset() {
        LogFacade.log(encodedKey, StringDecryptor.decode(byteArrayOf(), 30))
        // The job is cancelled only while it is still active; a null or finished job is left
        // alone, and running is cleared in every case.
        activeJob?.apply { if (isActive) cancel() }
        running.set(false)
    }

    fun reportEvent(tag: String, config: AdRequest, index: Int, success: Boolean) {
        // This changes the caller's config, so repeated calls add more suffixes: "k" called with
        // index 1 and then index 2 becomes "k#1#2".
        config.flowKey = config.flowKey + "#" + index
        val eventName = if (success) {
            StringDecryptor.decode(byteArrayOf(), 141)
        } else {
            StringDecryptor.decode(byteArrayOf(), 71)
        }
        val flowKey = config.flowKey
        val adKey = AdManager.instance.findKey(tag)
        // When the manager has no key for this tag, a fixed fallback source string is used.
        val source = adKey?.type ?: StringDecryptor.decode(byteArrayOf(), 158)
        EventReporter.report(flowKey, eventName, tag, source, StringDecoder.decode(byteArrayOf(), 84))
    }
}
