/*
 * Drives WebPageActivity through an Intent that carries a title and a url. Each test builds a
 * fresh activity with open, whose setup runs create, start and resume before any assertion. The
 * checks read what the WebView shadow records: the loaded url, reloads, goBack calls and the
 * mixed-content setting.
 */
package app.webpage

import android.content.Intent
import android.os.Looper
import android.webkit.WebSettings
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The article page loads its url, shows its title, reloads on tap, goes back in its history and then closes. */
@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {

    // The page reads its title and url under the keys "#4" and "#228" (hidden strings; the launcher writes other keys).
    private fun open(url: String) = Robolectric.buildActivity(
        WebPageActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebPageActivity::class.java)
            .putExtra("#4", "Article").putExtra("#228", url)
    ).setup().get()

    @Test
    fun loadsReloadsGoesBackAndCloses() {
        val page = open("file:///android_asset/page.html")
        val web = shadowOf(page.binding.webView)
        assertEquals("file:///android_asset/page.html", web.lastLoadedUrl)
        assertEquals("Article", page.binding.titleView.text.toString())

        // Loading a second page first makes the reload check meaningful: after the toolbar tap,
        // lastLoadedUrl returns to the first url, so the tap reloads the url the page was opened
        // with, not the current one.
        page.binding.webView.loadUrl("file:///android_asset/next.html")
        page.binding.toolbar.container.performClick()
        assertEquals("file:///android_asset/page.html", web.lastLoadedUrl)

        // The shadow's canGoBack picks the branch: true sends the back button to goBack and keeps
        // the activity open, while false, below, lets the back press close it.
        web.setCanGoBack(true)
        page.binding.backButton.performClick()
        assertEquals(1, web.goBackInvocations)
        assertFalse(page.isFinishing)

        web.setCanGoBack(false)
        page.onBackPressed()
        // The looper is drained so that work posted by the back press runs before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun anArticleOverHttpsLoadsNoScriptOverPlainHttp() {
        val page = open("https://example.com/article.html")
        // Compatibility mode blocks active mixed content such as scripts over plain http, while
        // the https page still loads.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, page.binding.webView.settings.mixedContentMode)
    }

    @Test
    fun closesAtOnceWithoutUrl() {
        // An empty url makes the activity finish during setup, so isFinishing is already true when
        // open returns.
        assertTrue(open("").isFinishing)
    }
}
