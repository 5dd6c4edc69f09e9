package app.onlineconfig

import android.os.Looper
import app.autosize.AutoSizeInitializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.net.URI

/** Starts the stand-in server where the app's config client points (its address is read once per run) and points the
 *  app's one server setting there (the config's post step, `ConfigConsumer`, reads it). */
object ConfigServer {
    private val client = OkHttpClient()
    var base = ""

    fun start() {
        val port = if (AppSession.refreshTimeout.isInitialized()) URI(AppSession.baseUrl).port else 0
        base = "http://127.0.0.1:${StandInServer.start(port)}/"
        AppSession.baseUrl = base
        System.setProperty("app.server.url", base)
    }

    fun stop() {
        StandInServer.stop()
        System.clearProperty("app.server.url")
    }

    /** Also sets the context the androidx.startup provider sets on a device (it does not run under Robolectric). */
    fun startForApp() {
        AutoSizeInitializer.appContext = RuntimeEnvironment.getApplication()
        start()
    }

    fun stopForApp() = stop()

    fun call(path: String, method: String = "GET", body: String? = null): String {
        val request = Request.Builder().url(base + path)
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        return client.newCall(request).execute().use { it.body!!.string() }
    }

    fun idleUntil(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }
}
