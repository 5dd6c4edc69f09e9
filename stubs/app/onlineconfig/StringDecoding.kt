// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.onlineconfig

import hidden.strings.HiddenStrings

fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
fun decodeString(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
