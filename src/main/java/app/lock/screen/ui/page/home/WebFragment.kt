/*
 * Keeps one WebView across view re-creations when the argument flag is true, reusing it in the
 * next onCreateView; otherwise each new view gets a new WebView.
 */
package app.lock.screen.ui.page.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.crypto.cipher.key.table.StringCipher

/**
 * 锁屏页的网页：打开选中配置项的地址，参数为 true 时离开页面不释放网页
 */
class WebFragment : Fragment() {

    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val web = webView ?: WebView(inflater.context).also { webView = it }
        web.webViewClient = WebViewClient()
        // With no selected item or no url, nothing is loaded and the page stays blank.
        SelectedConfig.current.get()?.url?.let { web.loadUrl(it) }
        return web
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (arguments?.getBoolean(StringCipher.decode(byteArrayOf(), 82)) != true) {
            webView?.destroy()
            webView = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the web view whenever the fragment itself is destroyed, whatever the flag says.
        webView?.destroy()
        webView = null
    }

    companion object {
        const val TAG = "lock_web"
    }
}
