/*
 * Marks a header entry in a playlist display, with a type fixed at 0 and no state of its own, so
 * any two instances are equal.
 */
package app.mine.model

class PlaylistHeader {
    val type: Int
        get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistHeader) return false
        return true
    }

    /**
     * Because type is always 0, the result is 31 * 0 + 0 = 0 for every instance, which matches
     * equals.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o00oO0o(byteArrayOf(), 101, builder, 0)
        o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOoo0o(byteArrayOf(), 64, builder, null)
        o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO00O00(byteArrayOf(), 106, builder, null)
        o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOoo0o(byteArrayOf(), 165, builder, null)
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(-76), 157, builder)
    }
}
