/*
 * On dismiss, restores the tab's arrow drawable: position 1 when host.anchorTab is the very same
 * view as secondTab, otherwise position 0.
 */
package app.cleanup.usefrequency

import android.widget.PopupWindow
import app.cleanup.R
import app.manager.AppManagerActivity

// 下拉菜单关闭：所在标签的箭头恢复
class PopupDismissListener(private val host: AppManagerActivity, private val type: String) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val position = if (host.anchorTab === host.secondTab) 1 else 0
        AppManagerActivity.updateTabView(host, R.drawable.app_manager_pop_up, position)
    }
}
