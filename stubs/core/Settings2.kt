// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package core

import hidden.strings.HiddenStrings

object Settings2 {
    object DownloadHost {
        object JunkExecutor {
            object ByteStringDecoder {
                object StringDecoder {
                    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
                }
            }
        }
    }
}
