/*
 * Marker interface whose companion initializer makes two helper calls when the companion is first
 * initialized.
 */
package app.kits.tab.router

interface Bootstrap {
    companion object {
        init {
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 216)
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 89)
        }
    }

}
