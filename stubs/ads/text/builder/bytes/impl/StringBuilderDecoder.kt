// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package ads.text.builder.bytes.impl

import hidden.strings.HiddenStrings

object StringBuilderDecoder {
    @JvmStatic fun decode(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
}
