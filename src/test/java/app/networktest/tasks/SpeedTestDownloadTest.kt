package app.networktest.tasks

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.core.internal.common.AppProxy
import app.onlineconfig.AppSession
import app.onlineconfig.SessionManager
import kotlinx.coroutines.launch
import net.qiandroiddk.rufctssonar.App
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The speed test's download step fetches the file the online config names from the stand-in server and reports a speed. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestDownloadTest {

    @After
    fun stop() = StandInServer.stop()

    private fun idleUntil(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }

    @Test
    fun theDownloadStepMeasuresASpeed() {
        // the config client's address is read once per run: reuse its port if it is already built
        val port = if (AppSession.refreshTimeout.isInitialized()) java.net.URI(AppSession.baseUrl).port else 0
        val base = "http://127.0.0.1:${StandInServer.start(port)}/"
        AppSession.baseUrl = base
        // The online config names the test file under the key the step reads.
        val key = app.crypto.StringCipher.decode(byteArrayOf(), 227)
        val urls = """{"wifi_url":"${base}speedtest/download?size=262144"}"""
        val config = """{"params":{"$key":${com.google.gson.JsonPrimitive(urls)}}}"""
        OkHttpClient().newCall(Request.Builder().url(base + "admin/olcfg")
            .put(config.toRequestBody("application/json".toMediaType())).build()).execute().close()
        RuntimeEnvironment.getApplication() as App
        AppProxy.started = false
        AppProxy.runPendingInit()
        assertTrue(idleUntil(10) { SessionManager.getString(key).isNotEmpty() })

        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = NetworkTestViewModel()
        var finished = false
        model.viewModelScope.launch { finished = model.testSpeed(page) }

        assertTrue(idleUntil(10) { finished })
        val result = model.speedResult.value!!
        assertEquals(0, result.code)
        assertTrue(result.value!! > 0)
    }
}
