/*
 * Activity whose default closeAd just finishes it; subclasses may override.
 */
package app.core.base.ui.page.component

/**
 * 承载广告的页面，广告关闭时随之关闭
 */
open class BaseActivity : support.app.base.BaseActivity() {

    open fun closeAd() {
        finish()
    }
}
