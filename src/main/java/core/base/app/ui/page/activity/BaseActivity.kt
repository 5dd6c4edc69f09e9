/*
 * Activity base that, after the superclass's onCreate, stores whether ensureFragment succeeded in
 * isPrepared and then calls configureView, whatever that result was.
 */
package core.base.app.ui.page.activity

import android.os.Bundle

/**
 * 先准备内容（ensureFragment），再配置视图的页面
 */
abstract class BaseActivity : support.app.base.BaseActivity() {

    var isPrepared = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPrepared = ensureFragment()
        configureView()
    }

    abstract fun ensureFragment(): Boolean

    open fun configureView() {}

    /**
     * 内容准备失败：关闭页面
     */
    open fun onPrepareFailed() {
        finish()
    }
}
