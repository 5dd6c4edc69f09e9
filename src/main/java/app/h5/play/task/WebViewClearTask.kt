/*
 * Removes every sibling of the WebView from its parent and keeps only the WebView.
 */
package app.h5.play.task

import android.view.ViewGroup
import android.webkit.WebView

/**
 * 清除网页上放置的广告容器（网页之外的视图）
 */
class WebViewClearTask(private val webView: WebView) : Runnable {

    override fun run() {
        val parent = webView.parent as? ViewGroup ?: return
        // Counting down keeps the indexes not yet visited valid after each removal.
        for (i in parent.childCount - 1 downTo 0) {
            if (parent.getChildAt(i) !== webView) parent.removeViewAt(i)
        }
    }
}
