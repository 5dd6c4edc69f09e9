/*
 * Set the properties first, then call create. Until then window is null, so show and dismiss do
 * nothing and isActive is false. create uses contentView when set, otherwise it inflates layoutId
 * without a parent.
 */
package app.battery.charge.main.ui.fragment.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * 设置菜单弹窗：[create] 时由布局（或给定视图）建出 PopupWindow，并交给 [onViewListener] 绑定菜单项
 */
class MenuPopup {
    var focusable = false
    var context: Context? = null
    var contentView: View? = null
    var layoutId = 0
    var outsideTouchable = false
    var onViewListener: ItemBinder? = null
    var onDismissListener: PopupWindow.OnDismissListener? = null

    private var window: PopupWindow? = null

    fun create(): MenuPopup {
        val view = contentView ?: LayoutInflater.from(context).inflate(layoutId, null)
        // focusable, outsideTouchable and onDismissListener are copied into the window here, so
        // changing them after create has no effect on it.
        window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable).apply {
            isOutsideTouchable = outsideTouchable
            setOnDismissListener(onDismissListener)
        }
        // Runs after window is assigned, so the binder can already call dismiss or isActive on the
        // popup it receives.
        onViewListener?.bindView(view, this)
        return this
    }

    fun showAsDropDown(anchor: View) {
        window?.showAsDropDown(anchor)
    }

    fun dismiss() {
        window?.dismiss()
    }

    fun isActive() = window?.isShowing == true

    /**
     * PopupWindow ignores a show request while it is already showing, so the offsets apply only
     * when the popup is hidden.
     */
    fun updateButton(anchor: View, xoff: Int, yoff: Int) {
        window?.showAsDropDown(anchor, xoff, yoff)
    }

    fun reset() = dismiss()

    interface ItemBinder {
        fun bindView(view: View, popup: MenuPopup)
    }
}
