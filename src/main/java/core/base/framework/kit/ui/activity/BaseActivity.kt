/*
 * Activity base that runs the subclass's onCleanup before the superclass's onDestroy.
 */
package core.base.framework.kit.ui.activity

/**
 * 销毁时先做清理的页面
 */
abstract class BaseActivity : support.app.base.BaseActivity() {

    abstract fun onCleanup()

    override fun onDestroy() {
        onCleanup()
        super.onDestroy()
    }
}
