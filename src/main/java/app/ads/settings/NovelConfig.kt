package app.ads.settings

/** 在线配置里的小说入口配置 */
class NovelConfig
