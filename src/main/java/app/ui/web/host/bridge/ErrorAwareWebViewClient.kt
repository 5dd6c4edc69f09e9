/*
 * Tracks whether the current navigation hit a main-frame load error and reports that when the page
 * finishes. The flag is cleared whenever a navigation reaches shouldOverrideUrlLoading. Either
 * onReceivedError overload sets it. onPageFinished reads it, first calling the overridable
 * onPageLoaded with the result and then notifying the listener. Subclasses override onPageLoaded
 * or shouldOverrideUrlLoading to act on it.
 */
package app.ui.web.host.bridge

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class ErrorAwareWebViewClient(
    var listener: WebViewHook?
) : WebViewClient() {

    /**
     * Holds 1 after a main-frame error and 0 otherwise; only its comparison with 0 is ever read.
     */
    var errorOccurred = 0
        set

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view or url ends the call without notifying onPageLoaded or the listener.
        if (null == view || null == url) {
            return
        }
        onPageLoaded(view, url, errorOccurred != 0)
        listener?.onPageLoaded(view, url)
    }

    open fun onPageLoaded(
        view: WebView,
        url: String,
        errorOccurred: Boolean
    ) {
        // ignore in default implementation
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        errorOccurred = 1
    }

    @TargetApi(android.os.Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        e: WebResourceError
    ) {
        // Subresource failures, such as a missing image, are ignored, so only the page itself can
        // mark the load as failed.
        if (request.isForMainFrame) {
            super.onReceivedError(
                view, e.errorCode, e.description.toString(),
                request.url.toString()
            )
            errorOccurred = 1
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        errorOccurred = 0
        // The base implementation forwards to the string overload, so subclass overrides of that
        // overload also decide these requests.
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        errorOccurred = 0
        // Returning true cancels the load when either argument is null; otherwise the base class
        // decides.
        return null == view || null == url ||
                super.shouldOverrideUrlLoading(view, url)
    }
}
