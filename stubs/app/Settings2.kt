// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app

import hidden.strings.HiddenStrings

object Settings2 {
    @JvmStatic fun sd(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
    object Codecs {
        object Text {
            object ByteStringDecoder {
                object StringDecoder {
                    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
                }
            }
        }
    }
    object ErrorMessages {
        object Events {
            object HashUtils {
                @JvmStatic fun <V> buildParams(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
                @JvmStatic fun report(b: ByteArray, k: Int, t: Any?, p: Any?) {}
            }
        }
    }
}
