// Stand-in for an obfuscated ROM-detection library that is not in the tree: it reports a device with none of the ROMs
// it checks for, and its ROM info names the ROM by the device's manufacturer.
package o0oooO0o.oOOOo.oO0ooO0o.oO0ooO0o

import android.os.Build

object oO0ooO0o {

    @JvmStatic
    fun o0OOoOo0(): Boolean = false

    @JvmStatic
    fun ooOO0oOo(): Boolean = false

    @JvmStatic
    fun ooOoO0o0(): Boolean = false

    @JvmStatic
    fun oO00ooOo(): Boolean = false

    @JvmStatic
    fun OOOO0O0(): RomInfo = RomInfo(Build.MANUFACTURER.orEmpty().lowercase())

    class RomInfo(@JvmField val oO0ooO0o_4: String)
}
