// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.span.style.helper

import hidden.strings.HiddenStrings

object SpanHelper {
    @JvmStatic fun appendDecoded(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    @JvmStatic fun setForegroundColor(color: Int, s: android.text.Spannable, start: Int, end: Int, flags: Int) { s.setSpan(android.text.style.ForegroundColorSpan(color), start, end, flags) }
    @JvmStatic fun setStyle(style: Int, s: android.text.Spannable, start: Int, end: Int, flags: Int) { s.setSpan(android.text.style.StyleSpan(style), start, end, flags) }
}
