package app.util.span.style

import android.text.Spannable
import android.text.style.StyleSpan

object SpanStyler {
    /** Sets a [StyleSpan] of [style] (a Typeface style such as BOLD) over start..end. */
    fun applyStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }
}
