// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.text.codec.bytes

import hidden.strings.HiddenStrings

fun ByteArray.decodeText(k: Int): String = HiddenStrings.placeholder(this, k)
