package app.cache.model

/**
 * 测速列表项：图标、名称、目标地址与延迟（毫秒，小于 0 表示未测得）。
 */
class RankedItem(
    val rank: Int,
    val name: String,
    val host: String,
    var priority: Int,
) {
    var version: Int = 0
}
