/*
 * Immutable popup strings; message is simply a second name for desc.
 */
package ad.popup

/**
 * 弹窗引导页的文案：标题、描述、按钮文字，以及关闭时回报的结果
 */
class PopupTexts(
    val title: CharSequence,
    val desc: CharSequence,
    val buttonText: CharSequence,
    val isConfirmed: Boolean
) {
    val message: CharSequence get() = desc
}
