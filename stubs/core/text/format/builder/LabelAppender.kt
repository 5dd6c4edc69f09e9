// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package core.text.format.builder

import hidden.strings.HiddenStrings

object LabelAppender {
    @JvmStatic fun appendInt(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun appendIntField(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun appendText(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun appendTextField(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
}
