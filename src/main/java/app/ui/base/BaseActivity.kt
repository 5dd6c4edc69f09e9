/*
 * Base activity that splits the parent's layout and state hooks into abstract steps: initBundle
 * receives saved state, and layout setup sets content from getLayoutId, then calls initViews. It
 * also lazily builds one loading dialog.
 */
package app.ui.base

import android.os.Bundle
import app.ui.dialog.LoadingDialog
import lib.support.base.SupportActivity

/**
 * 基于 SupportActivity 的封装，可根据情况选择继承
 * 封装 Loading Dialog
 */
abstract class BaseActivity : SupportActivity() {
    /**
     * 确定布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 处理保存的实例状态
     */
    abstract fun initBundle(savedInstanceState: Bundle?)

    /**
     * 初始化视图
     */
    abstract fun initViews()


    override fun initLayout() {
        initContentView()
        initViews()
    }

    /**
     * Open so that subclasses can set their content another way, and initViews still runs
     * afterwards.
     */
    open fun initContentView() {
        setContentView(getLayoutId())
    }

    override fun onInitState(savedInstanceState: Bundle?) {
        initBundle(savedInstanceState)
    }

    val loadingDialog by lazy {
        LoadingDialog(this)
    }

}
