package app.module.core.session.impl.model

/**
 * 一份在线配置：服务器下发的键值
 */
class Session(@JvmField val values: Map<String, String>)
