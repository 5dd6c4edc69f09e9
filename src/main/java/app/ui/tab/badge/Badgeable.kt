/*
 * Lets a view show a numbered badge or a bare badge background.
 */
package app.ui.tab.badge

interface Badgeable {

    /**
     * 显示信息数字
     */
    fun setBadge(number: Int)

    /**
     * 显示信息的背景但却没有数字
     */
    fun setBadge(show: Boolean)
}
