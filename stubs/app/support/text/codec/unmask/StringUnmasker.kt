// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.support.text.codec.unmask

import hidden.strings.HiddenStrings

object StringUnmasker {
    @JvmStatic fun unmask(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
