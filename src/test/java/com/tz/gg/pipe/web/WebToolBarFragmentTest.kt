/*
 * Opens WebToolBarFragment by its ARouter path after seeding RouteTracker with one route, and
 * checks that the toolbar title comes from that route's group. A second test checks that the
 * WebViewClient set by WebPageController lets an ordinary https link load in the WebView.
 */
package com.tz.gg.pipe.web

import androidx.fragment.app.FragmentActivity
import app.core.base.common.nav.track.RouteTracker
import app.ui.web.host.bridge.Router
import com.alibaba.android.arouter.launcher.ARouter
import android.webkit.WebView
import app.ui.web.host.bridge.WebPageController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The web page's title bar, opened by its route, shows the title of the route it was given. */
@RunWith(RobolectricTestRunner::class)
class WebToolBarFragmentTest {

    @Test
    fun showsTheTitleOfItsRoute() {
        // "#117": the hidden key the page reads its route under
        RouteTracker.instance = RouteTracker(mapOf("#117" to Router.RouteInfo("file:///android_asset/a.html", group = "News")))
        // RouteTracker.instance is replaced before the fragment is created, so its route lookup
        // sees this map.
        val page = ARouter.getInstance().build("/pipe/sense/webToolbar").navigation() as WebToolBarFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertEquals("News", page.binding.toolbar.title)
    }

    @Test
    fun anOrdinaryLinkOnTheWebPageLoads() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = WebView(activity)
        WebPageController().configureWebView(webView, null, null, false)

        // Returning false means the WebView loads the url itself instead of the client handling
        // it.
        assertFalse(webView.webViewClient.shouldOverrideUrlLoading(webView, "https://example.com/next"))
    }
}
