// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.core.builder.secure

import hidden.strings.HiddenStrings

object SecureBuilders {
    @JvmStatic fun appendIntField(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun appendObjectField(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun appendStringField(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun appendValueAndBuild(s: StringBuilder, v: Any?, c: Char): String = s.append(v).append(c).toString()
    @JvmStatic fun buildWithEnding(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    @JvmStatic fun buildWithSuffix(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
}
