// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o

import hidden.strings.HiddenStrings

object oO0ooO0o {
    @JvmStatic fun oO0ooO0o(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
