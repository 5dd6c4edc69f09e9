/*
 * Switches the gallery screen's drag state to DELETE when invoked, and writes it only if it is not
 * already DELETE.
 */
package app.gallery

import app.gallery.dim.GalleryActivity

/**
 * Action for drag delete operation.
 */
class DragDeleteAction(
    val preview: GalleryActivity,
) : () -> Unit {
    override operator fun invoke() {
        if (preview.dragState !== GalleryActivity.GalleryDrag.DELETE) {
            preview.dragState = GalleryActivity.GalleryDrag.DELETE
        }
    }
}
