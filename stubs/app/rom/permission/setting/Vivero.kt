// Stand-in for the ROM-detection library under another plain name (the same library as the obfuscated stand-in
// o0oooO0o.oOOOo.oO0ooO0o.oO0ooO0o.oO0ooO0o, its four checks in the same order): a device with none of the ROMs it
// checks for.
package app.rom.permission.setting

import o0oooO0o.oOOOo.oO0ooO0o.oO0ooO0o.oO0ooO0o

object Vivero {
    @JvmStatic
    fun usesAutoStartSettings(): Boolean = oO0ooO0o.o0OOoOo0()

    @JvmStatic
    fun usesSecondaryLauncher(): Boolean = oO0ooO0o.ooOO0oOo()

    @JvmStatic
    fun usesPrimaryLauncher(): Boolean = oO0ooO0o.ooOoO0o0()

    @JvmStatic
    fun usesVendorLauncher(): Boolean = oO0ooO0o.oO00ooOo()
}
