/*
 * Holds two ints as a value, with equality and hashing defined over both fields.
 */
package app.cache.model

class IntPair(
    val first: Int,
    val second: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntPair) return false
        return first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        // For example, (2, 5) hashes to 31*2+5 = 67. Int overflow wraps, so large fields still
        // give a valid hash, and equal pairs always hash alike.
        return 31 * first + second
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 211)).append(first)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 75)).append(second)
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(-82), 135, builder)
    }
}
