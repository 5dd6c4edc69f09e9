/*
 * Value holder for a tab target made of three mutable strings, all empty by default. equals and
 * hashCode both use every field, so equal targets hash alike. Because the fields are var, changing
 * one after the object is used as a hash key changes its hash.
 */
package app.kits.tab.target

class TabTarget(
	@JvmField var name: String = "",
    @JvmField var value: String = "",
    @JvmField var extra: String = ""
) {
    override fun hashCode(): Int {
        val prime = 31
        // The hash is ((name*31)+value)*31+extra. For example, field hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        var result = name.hashCode()
        result = prime * result + value.hashCode()
        result = prime * result + extra.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabTarget) return false
        val that = other
        return name == that.name &&
            value == that.value &&
            extra == that.extra
    }

    override fun toString(): String {
        // Each field is preceded by a label string from a helper call. The finished builder is
        // then passed to o0OoOOo0, which returns the final text.
        val builder = StringBuilder()
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 148))
            .append(name)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 82)).append(value)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 84)).append(extra)
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(byteArrayOf(), 62, builder)
    }
}
