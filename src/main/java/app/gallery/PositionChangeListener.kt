/*
 * Jumps the gallery to a tapped thumbnail, logging an analytics event only when that position
 * differs from the pager's current index.
 */
package app.gallery

import android.view.View
import app.core.internal.common.AnalyticsSink
import app.media.model.DownloadEntry
import app.ui.base.OnItemClickListener
import app.gallery.dim.GalleryActivity
import oooo0000.o0O0o0O.oO0ooO0o

internal class PositionChangeListener(
    private val gallery: GalleryActivity
) : OnItemClickListener<DownloadEntry> {
    override fun onItemClick(view: View, position: Int, item: DownloadEntry) {
        // Tapping the item already shown does nothing, so no duplicate event is logged.
        if (GalleryActivity.getPager(gallery).currentIndex != position) {
            AnalyticsSink.log(oO0ooO0o.oOo0o0O0(byteArrayOf(), 247))
            GalleryActivity.setCurrentIndex(gallery, position)
        }
    }
}
