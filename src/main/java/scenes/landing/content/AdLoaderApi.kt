/*
 * Shared, mutable landing-page ad page id; it stays empty until something assigns it.
 */
package scenes.landing.content

/**
 * 落地页的广告页 id（未设置时为空）
 */
object AdLoaderApi {
    var pageId: String = ""
}
