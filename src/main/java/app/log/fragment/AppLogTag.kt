/*
 * Singleton helper whose tag is its mutable name field, with preset LogTag helpers for several
 * categories.
 */
package app.log.fragment

import app.log.LogHelper
import app.log.LogTag

internal object AppLogTag : LogHelper() {
    @JvmField
    var name: String = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 100)

    @JvmField
    val TAG: LogHelper = LogTag("TAG")

    @JvmField
    val DEFAULT: LogHelper = LogTag("DEFAULT")

    @JvmField
    val AD: LogHelper = LogTag("AD")

    @JvmField
    val CPU_AD: LogHelper = LogTag("CPU_AD")

    @JvmField
    val NEWS: LogHelper = LogTag("NEWS")

    /**
     * Overriding the throwing base getTag lets error, info and log work here.
     */
    override fun getTag(): String {
        return name
    }
}
