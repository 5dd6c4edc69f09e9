package app.base.ui.common.core.page.view

/** A page that shows loading and error states. */
interface PageView {
    fun showLoading()
    fun showError(showHolder: Boolean, error: Throwable?)
}
