/*
 * Calls initViews right after the base onCreate, so subclasses set up their views without
 * overriding onCreate.
 */
package com.base.core.ui.page.activity

import android.os.Bundle

/**
 * 创建后初始化视图的页面
 */
abstract class BaseActivity : support.app.base.BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    abstract fun initViews()
}
