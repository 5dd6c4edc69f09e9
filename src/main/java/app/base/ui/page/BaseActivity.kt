/*
 * Fragments can call finishPage; subclasses may override it, and by default it only calls
 * finish().
 */
package app.base.ui.page

/**
 * 可由其中的 Fragment 关闭的页面
 */
open class BaseActivity : support.app.base.BaseActivity() {

    open fun finishPage() {
        finish()
    }
}
