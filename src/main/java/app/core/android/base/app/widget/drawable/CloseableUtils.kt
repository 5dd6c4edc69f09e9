package app.core.android.base.app.widget.drawable

import android.content.Context
import android.graphics.drawable.ColorDrawable

/**
 * 对话框窗口背景：纯色
 */
class CloseableUtils(context: Context?, color: Int) : ColorDrawable(color)
