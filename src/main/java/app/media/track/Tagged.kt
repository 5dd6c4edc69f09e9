package app.media.track

/**
 * 标记需要在首次恢复时开始加载配置的页面。
 */
interface Tagged
