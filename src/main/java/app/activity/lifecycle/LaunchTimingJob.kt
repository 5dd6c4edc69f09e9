/*
 * Runs a delayed startup pass and logs how long it took. After a three-second suspend, it runs the
 * callback's startupTask on the calling context. It then switches to the main dispatcher for
 * BaseAppDelegate.initIfMainProcess and finally logs the elapsed milliseconds with a label.
 */
package app.activity.lifecycle

import app.text.decode.bytes.impl.StringDecoder
import app.base.log.LogFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import strings.decryptor.ByteStringDecoder

class LaunchTimingJob(private val application: BaseAppDelegate, private val callback: AppLifeCallbacks) {

    suspend fun run() {
        delay(3000L)
        val label = ByteStringDecoder.decode(byteArrayOf(), 37)
        // The clock starts after the delay, so the 3000 ms wait is not counted in elapsed.
        val start = System.currentTimeMillis()
        callback.startupTask.run()
        withContext(Dispatchers.Main) {
            // Catching Exception here lets the timing log still run after a failure; other
            // Throwables still propagate.
            try {
                BaseAppDelegate.initIfMainProcess(application)
            } catch (e: Exception) {
                LogFacade.logError(e, StringDecoder.decode(byteArrayOf(), 203))
            }
        }
        val elapsed = System.currentTimeMillis() - start
        LogFacade.withTag(ByteStringDecoder.decode(byteArrayOf(), 243))
            .log("[" + label + StringDecoder.decode(byteArrayOf(), 69) + elapsed + ByteStringDecoder.decode(byteArrayOf(), 215))
    }
}
