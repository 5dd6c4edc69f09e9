// Stand-in for the ROM-detection library under its plain name (the same library as the obfuscated stand-in
// o0oooO0o.oOOOo.oO0ooO0o.oO0ooO0o.oO0ooO0o): a device with none of the ROMs it checks for, the ROM named by the manufacturer.
package app.rom.detect.brand

import android.content.Context
import o0oooO0o.oOOOo.oO0ooO0o.oO0ooO0o.oO0ooO0o

object RomDetector {
    @JvmStatic
    fun isPrimaryRom(): Boolean = oO0ooO0o.o0OOoOo0()

    @JvmStatic
    fun isSecondaryRom(): Boolean = oO0ooO0o.ooOO0oOo()

    @JvmStatic
    fun isTertiaryRom(): Boolean = oO0ooO0o.ooOoO0o0()

    @JvmStatic
    fun isQuaternaryRom(): Boolean = oO0ooO0o.oO00ooOo()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getRomName(context: Context): String = oO0ooO0o.OOOO0O0().oO0ooO0o_4
}
