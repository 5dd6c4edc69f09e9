/*
 * Connects a WebView page to embedded ads. bindWebView builds a renderer and a display adapter,
 * binds whichever toolbar-title and bottom-box views the adapter still holds, and creates a
 * JsBridgeCall that carries a script. When a page finishes loading, onPageLoaded runs that script
 * with the container height. The script sends the container's page coordinates back through
 * window.java_obj.displayNativeAd. bindWebView must run first, because until then the bridge is
 * null and onPageLoaded returns early.
 */
package app.ads.web.embed

import android.content.Context
import android.webkit.WebView
import com.common.lib.core.log.xlog.VLog
import app.hybrid.js.bridge.JsBridgeCall
import app.hybrid.js.bridge.call.arg.JsArg
import app.hybrid.js.bridge.call.arg.JsStringArg
import androidx.lifecycle.LifecycleOwner
import app.ui.web.host.bridge.WebViewHook
import com.vig.ads.embed.EmbedAdDisplayAdapter

/**
* 注入js & 调用其中的函数初始化广告位
* <p>
* js会创建广告位容器（已存在时直接使用）并获取其坐标，
* 然后通过 window.java_obj.displayNativeAd 回调坐标，用来加载广告和显示广告
*/
class EmbedWebViewClient(@JvmField val enabled: Boolean = false) : WebViewHook {
    /**
     * This is set only by bindWebView; while it is null, page loads are ignored.
     */
    @JvmField
    var jsBridge: JsBridgeCall<*>? = null

    override fun onPageLoaded(wv: WebView, url: String) {
        // A client built with enabled false never calls into the page, even after it has been
        // bound.
        if (!enabled) {
            return
        }

        val bridge = jsBridge ?: return

        VLog.scoped("embed").info("on embed page finished. wall call js")
        VLog.scoped("embed").info("call js on: $url")
        // The height goes in as a string, and the script adds it to the container's CSS height in
        // px; for example, 250 gives "height:250px".
        bridge.executor.callFunction(bridge.jsCode, arrayOf<JsArg>(JsStringArg(bridge.containerHeight.toString())))
    }

    override fun bindWebView(activity: Context, config: LifecycleOwner, webView: WebView) {
        val renderer = EmbedAdRenderer()
        val displayAdapter = EmbedAdDisplayAdapter()
        displayAdapter.adRenderer = renderer
        // Each view is bound only if the adapter's reference to it still resolves to a non-null
        // view.
        displayAdapter.toolbarTitle?.get()?.let {
            displayAdapter.bindUI(it, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        }
        displayAdapter.bottomBox?.get()?.let {
            displayAdapter.bindUI(it, EmbedAdDisplayAdapter.EmbedAdType.BOTTOM_BOX)
        }

        // The adapter is stored in the bridge here, and the same bridge instance is given back to
        // the adapter at the end, so both sides share one object.
        jsBridge = JsBridgeCall(webView, displayAdapter)
        // 已存在 id 为 adph-ads 的容器时直接回调其坐标，否则在 article 前插入容器
        jsBridge!!.jsCode = """ function(containerHeight) {
    function getPoint(obj) { var t = obj.offsetTop; var l = obj.offsetLeft; while (obj = obj.offsetParent) { t += obj.offsetTop; l += obj.offsetLeft; } return { top: t, left: l }; };

    var eleId = "adph-ads";
    var container = document.getElementById(eleId);
    if (container) { window.java_obj.displayNativeAd(JSON.stringify(getPoint(container))); return; };

    var articleElem = document.getElementsByTagName('article')[0];
    if (articleElem == null) {return;};
    var containerEle = document.createElement('div');
    containerEle.id = eleId;
    containerEle.style = "display: block; width: 100%; height:" + containerHeight +"px; position: relative;";
    var p = document.createElement('br');
    containerEle.appendChild(p);

    articleElem.parentElement.insertBefore(containerEle, articleElem);
    window.java_obj.displayNativeAd(JSON.stringify(getPoint(containerEle)));
}
    """
        displayAdapter.jsBridgeCall = jsBridge!!
    }
}
