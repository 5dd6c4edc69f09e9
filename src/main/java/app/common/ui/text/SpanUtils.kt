/*
 * Puts a ForegroundColorSpan or StyleSpan over a range of a Spannable. The apply*, set* and
 * highLightStyle variants are aliases that end in setColorSpan or setStyleSpan. highlight wraps a
 * String in a SpannableString and colours, for each keyword, only its first match.
 */
package app.common.ui.text

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Colour and style spans over a part of a text. */
object SpanUtils {
    /**
     * start and end must lie within the text with start not after end, or setSpan throws
     * IndexOutOfBoundsException.
     */
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(ForegroundColorSpan(color), start, end, flags)

    /**
     * style takes Typeface constants such as Typeface.BOLD.
     */
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(StyleSpan(style), start, end, flags)

    fun applyColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setColorSpan(color, text, start, end, flags)

    fun applyStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setStyleSpan(style, text, start, end, flags)

    /** The text with the first occurrence of each keyword in [color]. */
    fun highlight(text: String, keywords: Array<String>, color: Int): SpannableString {
        val span = SpannableString(text)
        for (keyword in keywords) {
            // indexOf finds only the first match: for text "abcabc" and keyword "bc", start is 1
            // and the span covers 1 to 3, while the second "bc" stays plain.
            val start = text.indexOf(keyword)
            // Empty keywords are skipped, since indexOf would match them at 0 with a zero-length
            // range.
            if (keyword.isNotEmpty() && start >= 0) {
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its
                // ends.
                setColorSpan(color, span, start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return span
    }

    fun setTextColor(view: android.widget.TextView, color: Int) = view.setTextColor(color)

    fun highLightStyle(text: String, keywords: Array<String>, color: Int): SpannableString =
        highlight(text, keywords, color)

    fun setForegroundColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setColorSpan(color, text, start, end, flags)

    fun applyColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setColorSpan(color, text, start, end, flags)

    fun applyStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setStyleSpan(style, text, start, end, flags)

    fun setStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setStyleSpan(style, text, start, end, flags)
}
