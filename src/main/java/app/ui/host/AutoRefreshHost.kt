/*
 * Lets callers turn a page's automatic refresh on or off.
 */
package app.ui.host

/**
 * 可开关自动刷新的页面
 */
interface AutoRefreshHost {

    fun setAutoRefresh(enabled: Boolean)
}
