// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.text.builder

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun buildWithSuffix(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
}
