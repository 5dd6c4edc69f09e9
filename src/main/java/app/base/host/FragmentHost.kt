/*
 * Implementers take one boolean: true to show refreshing, false to stop.
 */
package app.base.host

/** 承载页面的 Activity：页面的内容加载完后让它停止刷新 */
interface FragmentHost {
    fun setRefreshing(refreshing: Boolean)
}
