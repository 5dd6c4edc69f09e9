/*
 * Adds a nullable, publicly settable lockView field to the base activity.
 */
package app.lock.screen.ui.swipe

/**
 * 可侧滑返回的页面基类，滑动布局由子类挂载
 */
open class SwipeBackActivity : support.app.base.BaseActivity() {
    var lockView: SwipeBackLayout? = null
}
