/*
 * Starts StandInServer on a free port before each test and points the app.server.url system
 * property at it, then stops the server and clears the property afterwards. The test loads
 * clean-db data through the server's admin endpoint with a plain OkHttp call. It then checks that
 * ServerAddress.baseUrl equals that address and that a suspending CleanDbApi call through
 * RetrofitApiFactory returns a result.
 */
package app.network

import app.model.store.local.RetrofitApiFactory
import app.model.store.remote.CleanDbApi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import server.StandInServer

/** The app's Retrofit factory reaches the stand-in server through the app.server.url setting. */
class CleanDbFetchTest {
    private val client = OkHttpClient()
    private var base = ""

    @Before
    fun setUp() {
        base = "http://127.0.0.1:${StandInServer.start(0)}/"
        System.setProperty("app.server.url", base)
    }

    @After
    fun tearDown() {
        StandInServer.stop()
        System.clearProperty("app.server.url")
    }

    private fun call(path: String, method: String = "GET", body: String? = null): Pair<Int, String> {
        val request = Request.Builder().url(base + path)
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        // use closes the response, and the body is read whole as a string together with the status
        // code.
        return client.newCall(request).execute().use { it.code to it.body!!.string() }
    }

    @Test
    fun cleanDbAnswersFromItsDataThroughTheAppFactory() {
        call("admin/cleandb", "PUT", """{"com.a":{"name":"A"},"com.b":{"name":"B"}}""")
        assertEquals(base, ServerAddress.baseUrl)
        val api = RetrofitApiFactory.instance.retrofit.create(CleanDbApi::class.java)
        assertNotNull(runBlocking { api.cleanDb("com.a") })
    }
}
