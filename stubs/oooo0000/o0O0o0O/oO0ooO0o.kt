// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package oooo0000.o0O0o0O

import hidden.strings.HiddenStrings

object oO0ooO0o {
    @JvmStatic fun oOo0o0O0(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
