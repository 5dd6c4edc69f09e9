/*
 * Adds an empty wrap-content FrameLayout to the WebView's parent at offsetX, offsetY in the
 * parent's coordinates, and hands it to callback as its container.
 */
package app.h5.play.task

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import h.kfs.kk.Quay

/**
 * 在网页的指定位置放置广告容器，并交给页面回调持有
 */
class AdLayoutTask(
    private val callback: Quay.WebDrawCallback,
    private val context: Context,
    private val webView: WebView,
    private val offsetY: Int,
    private val offsetX: Int
) : Runnable {

    override fun run() {
        // When the WebView has no ViewGroup parent, nothing is added and callback.container is
        // left unchanged.
        val parent = webView.parent as? ViewGroup ?: return
        val container = FrameLayout(context)
        container.x = offsetX.toFloat()
        container.y = offsetY.toFloat()
        parent.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        callback.container = container
    }
}
