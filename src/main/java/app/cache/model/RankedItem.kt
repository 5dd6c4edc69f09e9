package app.cache.model

/**
 * 测速列表项：图标、名称、目标地址与延迟（毫秒，小于 0 表示未测得）。
 */
class RankedItem(
    val rank: Int,
    val name: String,
    val host: String,
    var priority: Int,
) : Comparable<RankedItem> {
    var version: Int = 0

    /** Measured items first, the shorter delay first. */
    override fun compareTo(other: RankedItem): Int =
        compareValues(if (priority < 0) Int.MAX_VALUE else priority, if (other.priority < 0) Int.MAX_VALUE else other.priority)
}
