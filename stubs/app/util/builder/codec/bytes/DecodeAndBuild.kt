// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.builder.codec.bytes

import hidden.strings.HiddenStrings

fun ByteArray.decodeAndBuild(k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(this, k)).toString()
