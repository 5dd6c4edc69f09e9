/*
 * Gson-mapped record holding two counter strings and a timestamp, with checks comparing each
 * counter against a decoded string.
 */
package app.onlineconfig

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys come from SerializedName rather than the property names; atTime defaults to 0 and
 * both counters default to decoded strings.
 */
internal data class ReportStamp(
    @field:SerializedName("atCtr") private val atCounter: String = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 64),

    @field:SerializedName("atTime") val atTime: Long = 0L,

    @field:SerializedName("reportCtr") private val reportCounter: String = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 100),
) {
    fun hasReportCounter(): Boolean = reportCounter == o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 79)
    fun hasAtCounter(): Boolean = atCounter == o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 226)
}
