package app.gallery.job

import android.content.Context
import app.media.model.DownloadEntry
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

/**
 * Bundles a download entry, stored as Any, with a context and an optional callback that takes a
 * RemoveStatus.
 */
class RemoveTask(
    owner: DownloadEntry,
    val context: Context,
    var callback: ((RemoveStatus) -> Unit)?
) {
    val owner: Any = owner
}
