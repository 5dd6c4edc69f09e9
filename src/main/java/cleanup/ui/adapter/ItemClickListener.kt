/*
 * Forwards a row click to the owning document adapter's onItemClick callback with the item's
 * mimeType.
 */
package cleanup.ui.adapter

import android.view.View
import app.media.track.MediaTrack

class ItemClickListener(val holder: CleanupDocumentAdapter.DocumentViewHolder, val item:
MediaTrack
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Nothing happens when no callback is set; a null mimeType throws here.
        holder.parentAdapter.onItemClick?.invoke(item.mimeType!!)
    }

}
