package app.cache.model

import app.media.track.ActionDecorator

/**
 * 分组中的一项：所属条目、所在分组与是否选中。
 */
class Checkpoint(
    val target: ActionDecorator,
    val config: CacheSnapshot,
    var enabled: Boolean = true,
)
