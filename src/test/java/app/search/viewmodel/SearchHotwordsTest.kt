/*
 * Checks the search page's hot-word list against a StandInServer started once for the class.
 * Before each test two words go on the server: rain with 5 searches and snow with 9. The first
 * test opens SearchActivity, waits for the list to fill, checks that snow comes first, and checks
 * that tapping it shows snow in the search container. The second calls
 * SearchViewModel.fetchHotwords twice around a server change to see the cached list returned.
 */
package app.search.viewmodel

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dazibao.search.SearchActivity
import kotlinx.coroutines.runBlocking
import net.qiandroiddk.rufctssonar.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The search page shows the hot words of the stand-in server, most searched first, and opens the one tapped. */
@RunWith(RobolectricTestRunner::class)
class SearchHotwordsTest {
    companion object {
        // The hot-word service is built once, on the address set at its first use: one server for the class.
        private var base = ""

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Sets the property before any test touches the hot-word service, so the service binds
            // to this address.
            base = "http://127.0.0.1:${StandInServer.start(0)}/"
            System.setProperty("app.server.url", base)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            StandInServer.stop()
            System.clearProperty("app.server.url")
        }
    }

    /**
     * Replaces the server's hot-word list; the call runs synchronously and its response is closed.
     */
    private fun putWords(words: String) {
        OkHttpClient().newCall(Request.Builder().url(base + "admin/hotwords")
            .put(words.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    /**
     * Snow has more searches (9) than rain (5), so the expected order is snow, then rain.
     */
    @Before
    fun setUp() = putWords("""[{"keyword":"rain","searches":5},{"keyword":"snow","searches":9}]""")

    /**
     * Sleeps 50 ms between checks and idles the main looper each time so posted UI work runs;
     * after 10 s it returns the last check's result.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }

    @Test
    fun hotWordsShowAndATappedWordOpensItsResult() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val keys = activity.findViewById<RecyclerView>(R.id.keys_recycler)
        assertTrue("hot words are listed", idleUntil { (keys.adapter?.itemCount ?: 0) == 2 })
        // The recycler is measured and laid out by hand at 1080 by 1920 so it creates view
        // holders; without a layout, findViewHolderForAdapterPosition can return null.
        keys.measure(0, 0)
        keys.layout(0, 0, 1080, 1920)
        val first = keys.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("snow", first.text.toString())

        first.performClick()
        // Waits for the result fragment's view, since the tap's work runs through the main looper.
        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentById(R.id.search_container)?.view is TextView })
        val result = activity.supportFragmentManager.findFragmentById(R.id.search_container)!!.view as TextView
        assertEquals("snow", result.text.toString())
    }

    @Test
    fun hotWordsWithinTheHourComeFromTheCache() {
        val model = SearchViewModel()
        assertEquals(listOf("snow", "rain"), runBlocking { model.fetchHotwords() }.map { it.query })
        // The server now holds only wind; the second fetch still returning snow and rain shows the
        // list came from the cache.
        putWords("""[{"keyword":"wind","searches":1}]""")
        // A short wait plus a looper idle gives any refresh a chance to run before the second
        // fetch.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("snow", "rain"), runBlocking { model.fetchHotwords() }.map { it.query })
    }
}
