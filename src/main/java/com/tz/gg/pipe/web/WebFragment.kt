/*
 * Shows a web page whose address, title, page id and interception flag come from a RouteInfo in
 * the shared PageArgs holder. Once the activity exists, the fragment asks ARouter for a service
 * and, if it is a WebViewInterruptServer, opens a resource for the page id. The activity-scoped
 * controller sets up the WebView with that resource before the URL loads. Back presses step
 * through the WebView history first, then end the host's flow. The WebView is stopped and
 * destroyed with the view.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.core.base.common.nav.track.RouteTracker as PageArgs
import app.base.LazyLoadFragment as BaseBindingFragment
import app.sdk.base.lib.ui.HostActivity
import app.base.core.common.util.log.EventLog
import app.kits.tab.router.databinding.PiLayoutWebBinding as WebBinding
import app.ui.web.host.bridge.WebPageController
import app.ui.web.host.bridge.Router.RouteInfo
import app.support.ext.core.args.lookup.ArgLookup
import kotlinx.coroutines.launch

@Route(path = "/pipe/sense/web")
class WebFragment : BaseBindingFragment() {

    private var shouldIntercept = false
    private var interruptServer: WebViewInterruptServer? = null
    private var pageId: String? = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 120)
    private var title: String = ""
    private var url: String = ""

    /**
     * Scoped to the activity, so fragments in the same activity share one controller.
     */
    private val viewModel: WebPageController by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebPageController::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val viewBinding = WebBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun onFirstCreated(savedInstanceState: Bundle?) {
        super.onFirstCreated(savedInstanceState)
        val onBackPressedCallback = requireActivity()
        // Registered with this fragment as lifecycle owner, so the dispatcher only uses it while
        // the fragment is started and drops it on destroy.
        onBackPressedCallback.onBackPressedDispatcher.addCallback(this, this.backPressCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // shared argument holder is created on first use
        if (PageArgs.instance == null) {
            PageArgs.instance = PageArgs(null)
        }
        // With no RouteInfo under this key, the method returns early: fields keep their defaults
        // and no page loads.
        val routeInfo = ArgLookup.take(
            PageArgs.instance!!,
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 255)
        ) as RouteInfo? ?: return
        this.url = routeInfo.path
        this.title = routeInfo.tag
        this.pageId = routeInfo.label
        this.shouldIntercept = routeInfo.enabled
        // The navigation result may be any object or null. Only a WebViewInterruptServer is kept;
        // otherwise interruptServer stays null and openResource below is null.
        val loadContentView = ARouter.getInstance().build(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 183)).navigation()
        if (loadContentView is WebViewInterruptServer) {
            this.interruptServer = loadContentView
        }
        (this.binding as WebBinding).bindViewModel(viewModel)
        // A null or empty label is replaced by a fixed id before the resource lookup.
        if (pageId.isNullOrEmpty()) {
            pageId = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 202)
        }
        val openResource = interruptServer?.openResource(pageId!!)
        // Configuration and resource binding come before loadUrl, so the first request already
        // uses the title, resource and interception flag.
        this.viewModel.configureWebView((this.binding as WebBinding).webView, this.title, openResource, this.shouldIntercept)
        openResource?.bindWebView(this.requireActivity(), this.requireActivity(), (this.binding as WebBinding).webView)
        this.viewModel.setCurrentUrl(this.url)
        (this.binding as WebBinding).reloadButton.setOnClickListener {
            viewModel.reload((binding as WebBinding).webView)
        }
        (this.binding as WebBinding).webView.loadUrl(this.url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Exceptions from stopping or destroying the WebView are swallowed so view teardown
        // continues.
        try {
            (this.binding as WebBinding).webView.stopLoading()
            (this.binding as WebBinding).webView.destroy()
        } catch (e: Exception) {
            // teardown failures are ignored
        }
    }

    /**
     * Enabled from creation, so it takes back presses before the activity's default handling.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val webView = (binding as WebBinding).webView
            if (webView != null && webView.canGoBack()) {
                webView.goBack()
            } else {
                // Disabling it lets later back presses reach the dispatcher's other handlers
                // instead of looping here.
                isEnabled = false
                EventLog.record(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 81))
                // If the activity is not a HostActivity, nothing is finished; only the event is
                // logged.
                val hostActivityLifecycle = activity as? HostActivity
                hostActivityLifecycle?.let { host ->
                    host.lifecycleScope.launch {
                        host.finishFlowLazy()
                    }
                }
            }
        }
    }
}
