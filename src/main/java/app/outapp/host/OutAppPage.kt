/*
 * Two calls a page shown outside the app answers: pageType() and goBack().
 */
package app.outapp.host

/**
 * 应用外弹出的页面
 */
interface OutAppPage {
    fun pageType(): Int

    fun goBack()
}
