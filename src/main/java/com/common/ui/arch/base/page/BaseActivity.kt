/*
 * Base page whose navigateBack defaults to the normal back-press handling; subclasses can override
 * it.
 */
package com.common.ui.arch.base.page

/**
 * 带布局绑定类型的页面，可由其中的 Fragment 返回
 */
abstract class BaseActivity<T> : support.app.base.BaseActivity() {

    open fun navigateBack() {
        onBackPressed()
    }
}
