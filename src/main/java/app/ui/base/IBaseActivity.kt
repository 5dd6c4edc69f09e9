/*
 * Lets callers turn a page's loading indicator on or off without knowing the page's concrete
 * class.
 */
package app.ui.base

/**
 * 可显示加载状态的页面
 */
interface IBaseActivity {
    fun setLoading(loading: Boolean)
}
