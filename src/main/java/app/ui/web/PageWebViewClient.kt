/*
 * Turns WebView page events into updates on the shared EventLogger's LiveData. A page start sets
 * loading and ready to true, a main-frame error sets ready to false, and a finish clears loading
 * and publishes the page title. Each callback first logs a line through AppLogTag.TAG.
 */
package app.ui.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.log.fragment.AppLogTag
import app.secure.text.codec.cipher.StringCipher
import lib.text.StringDecoder

class PageWebViewClient(val model: EventLogger) : WebViewClient() {
    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        AppLogTag.TAG.log(StringDecoder.decode(byteArrayOf(), 60), StringDecoder.decode(byteArrayOf(), 246))
        model.loading.setValue(true)
        model.ready.setValue(true)
    }

    /**
     * Loads the URL into the same view and returns true, so link navigation stays inside this
     * WebView; a null view or URL falls back to the default handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        AppLogTag.TAG.log(StringCipher.decode(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 5) + url)
        if (view != null && url != null ) {
            view.loadUrl(url)
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        AppLogTag.TAG.log(StringCipher.decode(byteArrayOf(), 91), StringCipher.decode(byteArrayOf(), 22))
        // Only main-frame failures clear ready; a failed subresource such as an image leaves the
        // page marked ready.
        if (request != null) {
            if (request.isForMainFrame) {
                model.ready.setValue(false)
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        AppLogTag.TAG.log(StringCipher.decode(byteArrayOf(), 111), StringCipher.decode(byteArrayOf(), 239))
        model.loading.setValue(false)
        if (view != null) {
            model.title.setValue(view.title)
        }
    }
}
