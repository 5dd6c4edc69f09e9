/*
 * Handles the removal status for one gallery item. The first status constant reloads the screen's
 * data, and the second installs a ReloadAction wrapping this handler as the screen's reload
 * listener.
 */
package app.gallery

import app.storage.util.ScopeHelper
import app.gallery.dim.GalleryActivity
import app.media.model.DownloadEntry
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

/**
 * Reacts to the status reported when a gallery item is removed.
 */
class ImageTextTemplateBinding(
    val preview: GalleryActivity,
    val item: DownloadEntry,
) : (RemoveStatus) -> Unit {
    override operator fun invoke(status: RemoveStatus) {
        when (status.ordinal) {
            0 -> {
                // Reloads only if the item is still among the screen's items. Any other ordinal is
                // ignored.
                if (preview.allItems.contains(item)) {
                    ScopeHelper.launch {
                        preview.reloadData()
                    }
                }
            }

            1 -> {
                preview.reloadListener = ReloadAction(this)
            }
        }

    }
}
