package app.battery.charge.lockscreen.ui.fragment.popup

/** 充电页的设置弹窗，即设置菜单弹窗 */
typealias CommonPopup = app.battery.charge.main.ui.fragment.popup.MenuPopup
