// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package strings.cipher

import hidden.strings.HiddenStrings

fun ByteArray.decipher(k: Int): String = HiddenStrings.placeholder(this, k)
