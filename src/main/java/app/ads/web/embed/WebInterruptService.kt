/*
 * Provides a routed service that returns a WebViewHook for a resource id. One id gets an enabled
 * EmbedWebViewClient with ad embedding, and every other id gets a hook with empty methods.
 */
package app.ads.web.embed

import android.content.Context
import android.webkit.WebView
import app.model.codec.StringDecoder
import androidx.lifecycle.LifecycleOwner
import app.support.codec.text.core.TextDecoder
import app.ui.web.host.bridge.WebViewHook
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebViewInterruptServer

@Route(path = "/pipeext/web/interrupt")
class WebInterruptService : WebViewInterruptServer {

    override fun openResource(id: String): WebViewHook =
        when (id) {
            // Each matching call creates a new client, so no state is shared between hooks.
            StringDecoder.decode(byteArrayOf(), 83) -> {
                EmbedWebViewClient(true)
            }

            else ->
                NoOpWebViewClient()
        }

    override fun init(context: Context?) {
    }

    /**
     * Both methods are empty, so unmatched ids neither bind nor react to page loads.
     */
    class NoOpWebViewClient : WebViewHook {
        override fun onPageLoaded(wv: WebView, url: String) {
        }

        override fun bindWebView(activity: Context, config: LifecycleOwner, webView: WebView) {
        }
    }

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 131)
        }
    }
}
