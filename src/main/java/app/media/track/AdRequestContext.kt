package app.media.track

/**
 * 广告请求上下文。
 */
open class AdRequestContext
