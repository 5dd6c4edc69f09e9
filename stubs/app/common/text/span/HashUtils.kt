// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.common.text.span

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun appendDecoded(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun appendDecodedVariant(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun finishDecoded(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    @JvmStatic fun setColorSpan(color: Int, s: android.text.Spannable, start: Int, end: Int, flags: Int) { s.setSpan(android.text.style.ForegroundColorSpan(color), start, end, flags) }
    @JvmStatic fun setStyleSpan(style: Int, s: android.text.Spannable, start: Int, end: Int, flags: Int) { s.setSpan(android.text.style.StyleSpan(style), start, end, flags) }
}
