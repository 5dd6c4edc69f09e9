package app.log.fragment

import app.log.LogHelper

internal object AppLogTag : LogHelper() {
    @JvmField
    var name: String = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 100)

    override fun getTag(): String {
        return name
    }
}
