/*
 * Adds one abstract hook, showSearchPage, to the support base activity.
 */
package base.kit.page

/**
 * 搜索页面基类，由页面展示搜索页
 */
abstract class BaseActivity : support.app.base.BaseActivity() {

    abstract fun showSearchPage()
}
