/*
 * Any nonzero ARGB int is applied as it is, for example 0xFF000000 gives opaque black.
 */
package ui.view.text.style

import android.widget.TextView

/**
 * 文字样式：颜色为 0 时保留原色
 */
object TextStyles {
    fun setTextColor(view: TextView, color: Int) {
        if (color != 0) view.setTextColor(color)
    }
}
