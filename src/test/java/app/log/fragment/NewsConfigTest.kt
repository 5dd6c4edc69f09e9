/*
 * Checks that the msgCfg section of the online config shows up as ComponentRegistry's active
 * listener once SessionManager refreshes it. It also checks that the listener's values are enough
 * to fetch a news list through NewsApi. ConfigServer is started for each test and stopped
 * afterwards, and the test seeds the config and the news data before forcing the refresh.
 */
package app.log.fragment

import app.network.ServerAddress
import app.news.api.retrofit.NewsApi
import app.onlineconfig.ConfigServer
import app.onlineconfig.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The news config (msgCfg of the online config) reaches the news repositories' registry and asks the news server. */
@RunWith(RobolectricTestRunner::class)
class NewsConfigTest {

    @Before
    fun setUp() {
        ConfigServer.startForApp()
    }

    @After
    fun tearDown() {
        ConfigServer.stopForApp()
    }

    @Test
    fun newsConfigFromTheOnlineConfigGetsTheNewsList() {
        ConfigServer.call("admin/olcfg", "PUT", """{"msgCfg":{"sdkType":"360","appid":"a1","code":"p1"},"params":{"k":"v"}}""")
        ConfigServer.call("admin/news", "PUT", """{"tech":{"data":[{"title":"T1","url":"u1"}]}}""")
        SessionManager.update(true)

        assertTrue(ConfigServer.idleUntil(10) { ComponentRegistry.getInstance().activeListener() != null })
        val param = ComponentRegistry.getInstance().activeListener()!!
        assertTrue(param.matchesKind(0))
        // The test builds its own Retrofit instance on ServerAddress.baseUrl with a Gson converter
        // and calls the news endpoint directly, outside the app's repositories.
        val api = Retrofit.Builder().baseUrl(ServerAddress.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(NewsApi::class.java)
        // The listener's fields become the request parameters, with "tech" as the channel seeded
        // above, and the first item's title must be the seeded T1.
        val resp = api.fetchMessages(param.title, param.subtitle, "tech", param.label, param.summary, param.footer).execute().body()!!
        assertEquals("T1", resp.data!!.data!![0].title)
    }
}
