/*
 * One process-wide code, starting at 0, that Java reads as a static field.
 */
package ad.fullscreen.loader

/**
 * 最近一次广告请求的错误码
 */
object AdErrorHolder {
    @JvmField
    var lastErrorCode: Int = 0
}
