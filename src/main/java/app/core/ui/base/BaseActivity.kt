/*
 * close just calls finish; subclasses may override it to change how the page closes.
 */
package app.core.ui.base

/**
 * 带布局绑定类型的页面，可由其中的 Fragment 关闭
 */
abstract class BaseActivity<T> : support.app.base.BaseActivity() {

    open fun close() {
        finish()
    }
}
