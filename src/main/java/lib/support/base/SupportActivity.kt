/*
 * Both hooks run after the base class's onCreate returns; the bundle is null on a fresh start and
 * set after recreation.
 */
package lib.support.base

import android.os.Bundle

/**
 * 页面模板：先处理状态，再初始化布局
 */
abstract class SupportActivity : support.app.base.BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitState(savedInstanceState)
        initLayout()
    }

    open fun onInitState(savedInstanceState: Bundle?) {}

    open fun initLayout() {}
}
