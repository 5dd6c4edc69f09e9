/*
 * Each click disables the anchor before dropping the popup below it. This listener never
 * re-enables the button.
 */
package app.battery.charge.fragment

import android.view.View
import android.widget.ImageView
import app.battery.charge.main.ui.fragment.popup.MenuPopup

/** 点设置按钮弹出设置菜单；弹窗关闭前按钮不可再点 */
class SettingsClickListener(private val popup: MenuPopup, private val anchor: ImageView) : View.OnClickListener {
    override fun onClick(v: View) {
        anchor.isEnabled = false
        popup.showAsDropDown(anchor)
    }
}

/** 设置菜单的菜单项：关闭新闻 */
typealias SettingsViewListener = NewsCloseBinder
