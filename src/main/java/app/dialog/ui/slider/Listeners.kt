/*
 * Aliases SeekBarTracker and SeekBarDismissAction under names for the text-size dialog.
 */
package app.dialog.ui.slider

// 字号对话框的拖动与确认监听
typealias TextScaleSeekBarListener = SeekBarTracker
typealias TextScaleButtonListener = SeekBarDismissAction
