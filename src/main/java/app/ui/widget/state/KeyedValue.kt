/*
 * Pairs a string key with an optional renderer and carries a mutable session handle that equality
 * ignores.
 */
package app.ui.widget.state

import app.ads.renderer.ViewRenderer
import app.ad.sdk.loader.banner.view.AdHandle as AdSessionHandle

class KeyedValue(
        val key: String,
        val target: ViewRenderer?
) {
    /**
     * Left out of equals and hashCode, so changing it never moves an entry in a hashed collection.
     */
    var manager: AdSessionHandle? = null
        set(value) {
            field = value
        }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedValue) return false

        if (key != other.key) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null target hashes as 0, matching equals, which treats two null targets as equal.
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 119) +
                key + oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 25) + target + ")"
    }


}
