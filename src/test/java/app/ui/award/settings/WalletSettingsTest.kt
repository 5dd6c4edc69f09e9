/*
 * Tests the wallet held by AdLoaderApi against a StandInServer started for each test. The test
 * writes settings through the server's settings route and waits until the wallet's balance shows
 * them. It then checks computeReward and addAmount around the threshold, and that the new
 * threshold is posted back. A second settings set with unit 0 is loaded through AwardSettings. The
 * call and idleUntil helpers are local; idleUntil polls the main looper every 50 ms for up to 8 s.
 */
package app.ui.award.settings

import android.os.Looper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The wallet loads its settings from the server, adds rewards up to the threshold and submits the new value. */
@RunWith(RobolectricTestRunner::class)
class WalletSettingsTest {
    private var base = ""
    private val key = "settings/%23224"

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

    private fun call(path: String, method: String = "GET", body: String? = null): String =
        OkHttpClient().newCall(Request.Builder().url(base + path)
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }

    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }

    @Test
    fun rewardIsAddedUpToTheThresholdAndSubmitted() {
        call(key, "PUT", """{"capacity":"100","threshold":"10","display":"5.5","unit":3}""")
        val wallet = AdLoaderApi.getInstance()
        assertTrue(idleUntil { wallet.balanceData.value == 5.5f })

        // With display 5.5 and threshold 10 the gap is 4.5, so a reward is expected in the range
        // (0, 4.5].
        val reward = AdLoaderApi.computeReward(wallet)
        assertTrue(reward > 0f && reward <= 4.5f)
        // 5.5 + 1.5 = 7, still under the threshold of 10.
        wallet.addAmount(1.5f)
        assertEquals(7f, wallet.getBalance())
        // The submitted settings are read from a different key from the one seeded, with the
        // threshold sent as the text "10.0".
        assertTrue(idleUntil { call("settings/%23185").contains("\"threshold\":\"10.0\"") })

        // 7 + 9 would be 16, but the balance stops at the threshold of 10, after which no reward
        // is left.
        wallet.addAmount(9f)
        assertEquals(10f, wallet.getBalance())
        assertEquals(0f, AdLoaderApi.computeReward(wallet))

        // with whole-number amounts (unit 0) a reward is a tier's amount as it is, not the whole gap
        call(key, "PUT", """{"capacity":"100000","threshold":"100000","display":"5","unit":0}""")
        var shown = 0f
        // A fresh AwardSettings is loaded directly; its callback sets shown when the display value
        // 5 arrives.
        wallet.bank = AwardSettings().apply { primaryTarget = PhraseScreen(); loadSettings { shown = it } }
        assertTrue(idleUntil { shown == 5f })
        // With unit 0 the reward must lie between 10 and 5000, both included.
        assertTrue(AdLoaderApi.computeReward(wallet) in 10f..5000f)
    }
}
