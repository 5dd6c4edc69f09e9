/*
 * Runs WeChatLogin against a local HTTP server started for each test, whose address reaches the
 * app through the app.server.url system property. A first login must deliver a profile to
 * resultStore and mark WXManager as logged in. It must also upload the profile, which the test
 * reads back from the server. A second WeChatLogin on a new activity must then report the same
 * openId. The refusal case sets the static SocialManager.refusal and expects only a toast, with no
 * result and no logged-in flag.
 */
package app.wechat.login

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/** WeChat login through the SocialManager stand-in: stored, profile uploaded, found again after a restart; a refusal. */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {
    /**
     * Server root url, set in setUp once the server has chosen its port.
     */
    private var base = ""

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, whose number start returns.
        base = "http://127.0.0.1:${StandInServer.start(0)}/"
        System.setProperty("app.server.url", base)
    }

    @After
    fun tearDown() {
        // refusal is static, so clearing it here keeps one test's refusal from leaking into the
        // next.
        SocialManager.refusal = null
        StandInServer.stop()
        System.clearProperty("app.server.url")
    }

    /**
     * Polls done every 50 ms for up to 8 s, draining the main looper each round so callbacks
     * posted there can run. done is checked once more at the end, so a result that lands in the
     * last round still counts.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }

    /**
     * The response is read inside use, so each poll closes its connection.
     */
    private fun storedProfile(): String = OkHttpClient().newCall(Request.Builder().url(base + "wx/login?loggedIn=true").build())
        .execute().use { it.body!!.string() }

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun loginIsStoredUploadedAndFoundAgainAfterARestart() {
        val first = activity()
        val login = WeChatLogin()
        login.login(first, true)
        assertTrue(idleUntil { login.resultStore.value != null })
        assertEquals("WeChat user", login.resultStore.value!!.nickname)
        assertTrue(WXManager(first, first).loggedIn)
        assertTrue("the profile is uploaded", idleUntil { storedProfile().contains("standin-openid") })

        // A new activity and a new WeChatLogin stand for the restart; the openId must match what
        // the first login received.
        val second = activity()
        val again = WeChatLogin()
        again.login(second, false)
        assertTrue(idleUntil { again.resultStore.value != null })
        assertEquals("standin-openid", again.resultStore.value!!.openId)
    }

    @Test
    fun aRefusedLoginStaysLoggedOutWithAMessage() {
        SocialManager.refusal = "refused"
        val activity = activity()
        // Clearing the flag first makes the final assertFalse depend on this login and not on
        // state left by an earlier test.
        WXManager(activity, activity).setLoggedIn(false)
        val login = WeChatLogin()
        login.login(activity, true)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "refused" })
        assertNull(login.resultStore.value)
        assertFalse(WXManager(activity, activity).loggedIn)
    }
}
