/*
 * Keeps a fixed ordered map of four string pairs and a mutable string cache, and checks whether
 * one cached value equals an expected string. The pair keys are copied once into the list returned
 * by names, while nameValues hands out the cache itself for callers to fill. matches chooses a key
 * and an expected value, then reads the key through lookup.
 */
package app.ads.settings

abstract class BaseNameMap {
    @JvmField
    val pairMap: LinkedHashMap<String, String> = linkedMapOf(
        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 15) to
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 244),
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 86) to
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 54),
        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 76) to
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 145),
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 152) to
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 13)
    )
    @JvmField
    val cache = HashMap<String, String>()
    /**
     * Declared after pairMap so the map already holds its entries when the list is built; later
     * changes to pairMap do not reach this list.
     */
    @JvmField
    val pairKeys = pairMap.keys.toList()

    val names: List<String> get() = pairKeys

    /**
     * Returns the cache map itself, not a copy, so writes through it change what lookup sees.
     */
    val nameValues: HashMap<String, String> get() = cache

    fun isValid(): Boolean = matches()

    // 按首个命中的判断取对应键的缓存值，并与期望值比较
    fun matches(): Boolean {
        // The checks run in this order and only the first true one decides. If none holds, the key
        // is field oO0ooO0o_4 of the OOOO0O0 result.
        if (o0oooO0o.oOOOo.oO0ooO0o.oO0ooO0o.oO0ooO0o.o0OOoOo0()) {
            return lookup(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 157)) ==
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 81)
        }
        if (o0oooO0o.oOOOo.oO0ooO0o.oO0ooO0o.oO0ooO0o.ooOO0oOo()) {
            return lookup(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 242)) ==
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 254)
        }
        if (o0oooO0o.oOOOo.oO0ooO0o.oO0ooO0o.oO0ooO0o.ooOoO0o0()) {
            return lookup(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 151)) ==
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 191)
        }
        if (o0oooO0o.oOOOo.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO00ooOo()) {
            return lookup(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 122)) ==
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 78)
        }
        val info = o0oooO0o.oOOOo.oO0ooO0o.oO0ooO0o.oO0ooO0o.OOOO0O0()
        return lookup(info.oO0ooO0o_4) == oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 169)
    }

    // 缓存值为空时返回默认值
    fun lookup(key: String): String {
        // A missing key and a key mapped to an empty string both give the fallback, so a cached
        // empty value never reaches the comparison in matches.
        return cache[key].takeIf { !it.isNullOrEmpty() }
            ?: oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 102)
    }

}
