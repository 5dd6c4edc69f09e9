package app.spans

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanHelper {
    fun applyColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    fun applyStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }
}
