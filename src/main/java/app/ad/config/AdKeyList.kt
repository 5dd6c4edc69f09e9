/*
 * Wraps a list of AdKey and searches it by one chosen field; getConfig and findAdKey both delegate
 * to findKey.
 */
package app.ad.config

class AdKeyList(
    val keys: List<out AdKey>
) {
    /**
     * Compares only the type field of key against one fixed string.
     */
    fun containsType(key: AdKey?): Boolean =
        key?.type == o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 251)

    // type: 1 按类型匹配，2 按区域匹配，其它按平台匹配
    fun findKey(key: String, type: Int): AdKey? {
        // Returns the first match in list order, so later duplicates are never returned, and no
        // match gives null; for example, type 3 with key "x" checks each network.
        keys.forEach {
            val target = when (type) {
                1 -> it.type

                2 -> it.placement
                else -> it.network
            }

            if (target == key) return it
        }

        return null
    }

    fun getConfig(key: String, type: Int): AdKey? = findKey(key, type)

    fun findAdKey(key: String, type: Int): AdKey? = findKey(key, type)

    /**
     * Uses AdKey.equals, so network, type and placement must all match.
     */
    fun hasAdKey(key: AdKey): Boolean = key in keys

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdKeyList) return false

        if (keys != other.keys) return false

        return true
    }

    override fun hashCode(): Int {
        return keys.hashCode()
    }

    override fun toString(): String {
        return oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 154) + keys + ")"
    }

}
