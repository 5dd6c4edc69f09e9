/*
 * Wraps a single Boolean as a value object: equal when the values match, hashing to 1 or 0, and
 * printed through helper calls around the value.
 */
package app.util.flag

class Flag
    (
    val value:Boolean
    ) {
    override fun equals(other: Any?): Boolean {
        if(this===other) return true
        return (other is Flag&&value==other.value)
    }

    override fun hashCode(): Int {
        return if (value) 1 else 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 230)).append(value)
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(byteArrayOf(), 62, builder)
    }
}
