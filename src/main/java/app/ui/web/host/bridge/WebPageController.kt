/*
 * Holds the state for a screen hosting a WebView and wires that WebView up. The current URL, load
 * progress and page-finished result are kept in LiveData as UiState values and updated with
 * postValue, so WebView callbacks may run on any thread. configureWebView installs a URL-filtering
 * client chosen by onlyAllowHttpScheme, a download listener, and a chrome client. That chrome
 * client reports progress, injects script once progress reaches 100 and opens a system file
 * picker. loadCurrentUrl then loads the last URL that was posted.
 */
package app.ui.web.host.bridge

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.base.di.AppComponentHolder
import app.base.lib.core.arch.state.UiState
import app.common.android.ext.context.activity.getActivity
import app.kits.tab.router.UriRouter
import java.util.Locale
import io.reactivex.rxjava3.functions.Consumer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WebPageController : ViewModel() {

    /**
     * Set by onShowFileChooser and kept here so whoever handles the activity result for
     * requestCode can hand the picked files back to the page.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Passed to startActivityForResult for the file chooser, so the matching result must be
     * recognised by this value.
     */
    val requestCode = 0x9001

    /**
     * Starts as success so observers see a finished state before the first load.
     */
    val pageFinished: MutableLiveData<UiState<Boolean>> =
        MutableLiveData(UiState.Success(true))
    val progress = MutableLiveData<UiState<Int>>(
        UiState.Failure(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 195), null)
    )
    val currentUrl: MutableLiveData<UiState<String>> =
        MutableLiveData(UiState.Failure(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 130), null))
    /**
     * Schemes that SchemeFilterWebViewClient refuses to load, compared after lowercasing with the
     * default locale.
     */
    private val blockedSchemes = arrayListOf<String>()

    fun postUrl(url: String) {
        // postValue applies the value later on the main thread, so reading currentUrl straight
        // after this call can still return the previous URL.
        currentUrl.postValue(UiState.Success(url))
    }

    fun setCurrentUrl(url: String) = postUrl(url)

    fun reload(webView: WebView) = loadCurrentUrl(webView)

    fun loadCurrentUrl(webView: WebView) {
        // Clears the error flag before loading so a failure from the previous attempt does not
        // reach the next onPageLoaded. This happens only on Android O and newer, and only when the
        // client is an ErrorAwareWebViewClient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (webView.webViewClient as? ErrorAwareWebViewClient)?.errorOccurred = 0
        }
        // Nothing is loaded while the current state carries no value.
        currentUrl.getValue()?.value?.let {
            webView.loadUrl(it)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(
        webView: WebView,
        injectionJs: String?,
        webViewHook: WebViewHook?,
        onlyAllowHttpScheme: Boolean
    ) {
        val settings = webView.settings.apply {
            blockNetworkImage = false
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // When onlyAllowHttpScheme is true, each URL is routed through UriRouter. When it is
        // false, only listed schemes are refused, and the page-finished state is also posted.
        webView.webViewClient = if (onlyAllowHttpScheme) {
            FilteredWebViewClient(webViewHook)
        } else {
            SchemeFilterWebViewClient(webViewHook)
        }
        webView.setDownloadListener(WebDownloadListener())
        webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the page counts as loaded: success is posted and the injection script
                // runs. Smaller values post a Loading state carrying the percentage.
                if (newProgress == 100) {
                    progress.postValue(UiState.Success(100))
                    // A null or empty script skips injection. A script lacking a particular
                    // substring is first passed through the helper before evaluation, and the
                    // result goes to ScriptResultCallback.
                    injectionJs?.takeIf { it.isNotEmpty() }?.let { js ->
                        webView.evaluateJavascript(
                            if (js.contains(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 238))) js
                            else o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o000(byteArrayOf(), 165, StringBuilder(), js),
                            ScriptResultCallback(this@WebPageController)
                        )
                    }
                } else {
                    progress.postValue(UiState.Loading(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            /**
             * 打开文件
             */
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?): Boolean {
                // Stored before the picker launches; returning true below tells the WebView that
                // the app will answer through this callback.
                fileChooserCallback = filePathCallback
                // These non-null assertions throw if the WebView, its context or its hosting
                // activity is missing.
                val activity = webView!!.context!!.getActivity()!!
                val i = Intent(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 12))
                i.addCategory(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 142))
                i.type = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 141)
                // Wrapping the intent in a chooser lets the user pick which app supplies the file.
                try {
                    activity.startActivityForResult(
                        Intent.createChooser(i, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 245)),
                        requestCode
                    )
                } catch (e: Exception) {
                    // If the chooser cannot be started, a short toast is shown and the stored
                    // callback stays in place.
                    Toast.makeText(
                        AppComponentHolder.baseAppComponent.context(),
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 70),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return true
            }

        }
    }

    private inner class FilteredWebViewClient(
        webViewHook: WebViewHook?
    ) : ErrorAwareWebViewClient(webViewHook) {

        private val uriResultHandler = UriResultHandler()

        private val uriFilter = UriRouter(uriResultHandler)

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            if (null == view || null == url) {
                return true
            }
            // Reset before each check so an earlier URL's result cannot allow this one; if the
            // router does not call accept during openUrl, the load stays blocked.
            uriResultHandler.allowed = false
            val supported = uriFilter.openUrl(url) != 0
            // Loading proceeds only when openUrl returns non-zero and the handler accepted the
            // URI; failing either check returns true, which cancels the load.
            if (!supported || !uriResultHandler.allowed) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        private inner class UriResultHandler : Consumer<Any> {
            var allowed = false
                set
            override fun accept(result: Any) {
                // The router's result is cast to Uri, so a result of any other type throws here.
                allowed = uriFilter.isSupportedUri(result as Uri)
            }
        }
    }

    private inner class SchemeFilterWebViewClient(
        webViewHook: WebViewHook?
    ) : ErrorAwareWebViewClient(webViewHook) {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            return if (view == null || url == null) {
                true
            } else {
                // A url without a scheme is left to the WebView
                val scheme = Uri.parse(url).scheme ?: return false
                blockedSchemes.contains(scheme.lowercase(Locale.getDefault()))
            }
        }

        override fun onPageLoaded(view: WebView, url: String, errorOccurred: Boolean) {
            // Posts success when no main-frame error occurred since the last navigation, otherwise
            // a Failure carrying a message.
            if (!errorOccurred) {
                pageFinished.postValue(UiState.Success(true))
            } else {
                pageFinished.postValue(UiState.Failure(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 80), true))
            }
        }
    }
}
