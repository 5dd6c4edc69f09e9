/*
 * The outer class has no members of its own and only namespaces the nested holder.
 */
package ads.cpu

import android.content.Context
import app.view.state.ViewCallbacks
import app.view.state.ViewState

class CpuAdRenderer {

    /** 一条新闻条目：所在页面、条目和页面注册的回调（点击、曝光处理读它） */
    class CpuAdHolder(@JvmField val context: Context, @JvmField val item: ViewState, @JvmField val state: Lazy<ViewCallbacks?>)
}
