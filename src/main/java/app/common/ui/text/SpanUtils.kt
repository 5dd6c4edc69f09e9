package app.common.ui.text

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Colour and style spans over a part of a text. */
object SpanUtils {
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(ForegroundColorSpan(color), start, end, flags)

    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(StyleSpan(style), start, end, flags)

    fun setForegroundColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setColorSpan(color, text, start, end, flags)

    fun setStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setStyleSpan(style, text, start, end, flags)
}
