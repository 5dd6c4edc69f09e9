/*
 * Orders nullable string pairs by key alone, ignoring second elements.
 */
package api.impl.interceptor

import kotlin.Pair

class PairKeyComparator : Comparator<Pair<String, String>?> {
    override fun compare(a: Pair<String, String>?, b: Pair<String, String>?): Int {
        if (a == null && b == null) return 0
        // Nulls sort after every non-null pair.
        if (a == null) return 1
        if (b == null) return -1
        return a.first.compareTo(b.first)
    }
}
