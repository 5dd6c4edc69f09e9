/*
 * Runs NetworkTestViewModel.testSpeed against ConfigServer. The online config names a download on
 * ConfigServer of 262144 bytes, and the app's init is rerun so that SessionManager loads it. The
 * coroutine must finish with result code 0 and a speed above zero.
 */
package app.networktest.tasks

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.core.internal.common.AppProxy
import app.onlineconfig.ConfigServer
import app.onlineconfig.ConfigServer.idleUntil
import app.onlineconfig.SessionManager
import kotlinx.coroutines.launch
import net.qiandroiddk.rufctssonar.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The speed test's download step fetches the file the online config names from the stand-in server and reports a speed. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestDownloadTest {

    @After
    fun stop() = ConfigServer.stop()

    @Test
    fun theDownloadStepMeasuresASpeed() {
        ConfigServer.start()
        // The online config names the test file under the key the step reads.
        val key = app.crypto.StringCipher.decode(byteArrayOf(), 227)
        val urls = """{"wifi_url":"${ConfigServer.base}speedtest/download?size=262144"}"""
        // JsonPrimitive(urls) quotes and escapes the inner JSON, so the setting's value is itself
        // a JSON string that holds wifi_url.
        ConfigServer.call("admin/olcfg", "PUT", """{"params":{"$key":${com.google.gson.JsonPrimitive(urls)}}}""")
        RuntimeEnvironment.getApplication() as App
        // Clearing started and calling runPendingInit makes the app's init run again in this
        // process, this time with the config above.
        AppProxy.started = false
        AppProxy.runPendingInit()
        assertTrue(idleUntil(10) { SessionManager.getString(key).isNotEmpty() })

        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = NetworkTestViewModel()
        var finished = false
        // testSpeed suspends, so it runs in the view model's scope and sets finished when it
        // returns, and idleUntil then waits on that flag.
        model.viewModelScope.launch { finished = model.testSpeed(page) }

        assertTrue(idleUntil(10) { finished })
        val result = model.speedResult.value!!
        assertEquals(0, result.code)
        assertTrue(result.value!! > 0)
    }
}
