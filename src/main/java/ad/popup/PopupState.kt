package ad.popup

/**
 * 引导页的内容：样式（17 时标题后接电量）、标题、说明、确认和次按钮的文字
 */
class PopupContent(
    val state: Int,
    val title: String,
    val message: CharSequence,
    val label: CharSequence,
    val hint: CharSequence
)

/** 引导页当前的内容和图标 */
class PopupState(val value: PopupContent, val iconRes: Int)
