/*
 * Fixes the onCreate order of an activity: super first, then the optional setupWindow hook, then
 * the required loadFragment, so the window is set up before any fragment loads.
 */
package app.core.base

import android.os.Bundle

/**
 * 容器页面基类：先设置窗口，再加载 Fragment
 */
abstract class BaseCompatActivity : support.app.base.BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(savedInstanceState)
        loadFragment()
    }

    open fun setupWindow(savedInstanceState: Bundle?) {}

    abstract fun loadFragment()
}
