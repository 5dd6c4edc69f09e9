/*
 * Keeps five gallery layout resource ids as static fields of one object; @JvmField lets Java code
 * read them as plain fields, not getters.
 */
package app.gallery

object LayoutResources {
    @JvmField val cleanupx_activity_recycled = R.layout.cleanupx_activity_recycled
    @JvmField val cleanupx_dialog_video = R.layout.cleanupx_dialog_video
    @JvmField val cleanupx_gallery_native_render = R.layout.cleanupx_gallery_native_render
    @JvmField val cleanupx_item_gallery = R.layout.cleanupx_item_gallery
    @JvmField val cleanupx_item_gallery_preview = R.layout.cleanupx_item_gallery_preview
}
