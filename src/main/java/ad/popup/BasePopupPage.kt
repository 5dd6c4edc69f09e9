package ad.popup

/**
 * 弹窗页面
 */
abstract class BasePopupPage
