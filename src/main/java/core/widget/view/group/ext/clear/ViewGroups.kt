/*
 * Destroys every WebView nested anywhere beneath this group.
 */
package core.widget.view.group.ext.clear

import android.view.ViewGroup
import android.webkit.WebView

/** 释放容器内的视图：网页停止加载并销毁，子容器逐层释放 */
fun ViewGroup.releaseViews() {
    for (i in 0 until childCount) {
        // WebView is itself a ViewGroup, so its branch must come first for it to be destroyed
        // rather than walked.
        when (val child = getChildAt(i)) {
            is WebView -> child.destroy()
            is ViewGroup -> child.releaseViews()
        }
    }
}
