/*
 * A zero-argument callback that refreshes the gallery with the owner's preview and item.
 */
package app.gallery

import app.gallery.dim.GalleryActivity

internal class ReloadAction(
    private val owner: RemoveStatusHandler
) : () -> Unit {
    override fun invoke() {
        GalleryActivity.refresh(owner.preview, owner.item)
    }
}
