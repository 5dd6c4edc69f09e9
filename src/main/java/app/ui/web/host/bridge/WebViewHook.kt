/*
 * Lets a component attach to a WebView with a context and lifecycle owner, and react when a page
 * loads.
 */
package app.ui.web.host.bridge

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

interface WebViewHook {
    fun bindWebView(activity: Context, config: LifecycleOwner, webView: WebView)
    fun onPageLoaded(webView: WebView, url: String)
}
