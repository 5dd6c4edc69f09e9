// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.support.outline.helper

import hidden.strings.HiddenStrings

object OutlineSupport {
    @JvmStatic fun appendDecoded(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun joinDecoded(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
    @JvmStatic fun setColorSpan(color: Int, s: android.text.Spannable, start: Int, end: Int, flags: Int) { s.setSpan(android.text.style.ForegroundColorSpan(color), start, end, flags) }
}
