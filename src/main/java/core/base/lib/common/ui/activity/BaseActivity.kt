/*
 * Activity base that forwards creation to a no-argument onCreate, called after the superclass's
 * onCreate has run.
 */
package core.base.lib.common.ui.activity

import android.os.Bundle

/**
 * 创建后调用无参 onCreate() 的页面
 */
abstract class BaseActivity : support.app.base.BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    abstract fun onCreate()
}
