package app.onlineconfig

import com.google.gson.annotations.SerializedName as o00o0oOO

internal data class ReportStamp(
    @field:o00o0oOO("atCtr") private val atCounter: String = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 64),

    @field:o00o0oOO("atTime") val atTime: Long = 0L,

    @field:o00o0oOO("reportCtr") private val reportCounter: String = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 100),
) {
    fun hasReportCounter(): Boolean = reportCounter == o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 79)
    fun hasAtCounter(): Boolean = atCounter == o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 226)
}
