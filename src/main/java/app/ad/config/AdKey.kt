/*
 * Identifies one ad slot by network, type and placement; these three fields alone define equality
 * and hashing, so keys can serve as map keys and in list lookups such as AdKeyList.hasAdKey.
 */
package app.ad.config

/**
 * 专用于获取唯一标记 Ad
 */
class AdKey(
    val network: String,
    val type: String,//广告类型的简易描述
    val placement: String//区域的简易描述
) {
    /**
     * position, value and placementId all return placement, and id returns network; none of them
     * adds state.
     */
    val position: String get() = placement
    val value: String get() = placement
    val placementId: String get() = placement
    val id: String get() = network

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdKey) return false

        if (network != other.network) return false
        if (type != other.type) return false
        return placement == other.placement
    }

    /**
     * Combines the same three fields that equals compares, so equal keys always hash alike.
     */
    override fun hashCode(): Int {
        var result = network.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + placement.hashCode()
        return result
    }

    override fun toString(): String {
        return o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 2) +
                network +
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 158) +
                type +
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 235) +
                placement + ")"
    }

}
