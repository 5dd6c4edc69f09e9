package app.cache.model

/**
 * 首页场景入口：场景类型与图标资源。
 */
class SessionState(
    type: Int,
    val getIconRes: Int = 0,
) : StateRecord(type)
