/*
 * Models a category that Gson fills from the JSON keys name, c and status. The status field stays
 * private and is read only by isActive, equals, hashCode and toString.
 */
package app.ads.network

import com.google.gson.annotations.SerializedName

class Category(
    @SerializedName("name") val name: String,
    @SerializedName("c") val code: String,
    @SerializedName("status") private val status: String
) {
    /**
     * True only when status equals the string returned by the helper call with these arguments.
     */
    val isActive: Boolean
        get() = status == o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 110)
    constructor() : this("", "", "")
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Category -> false
            name != other.name -> false
            code != other.code -> false
            status != other.status -> false
            else -> true
        }
    }

    /**
     * Combines the three fields with multiplier 31 (0x1F), so categories that are equal hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 0x1F * result + code.hashCode()
        result = 0x1F * result + status.hashCode()
        return result
    }

    /**
     * Puts helper-produced labels before name, code and status, then returns whatever the final
     * helper builds from that builder.
     */
    override fun toString(): String {
        val base = StringBuilder().apply {
            append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 89))
            append(name)

            append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 204))
            append(code)

            append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 61))
            append(status)
        }

        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(-71), 144, base)
    }
}
