/*
 * Forwards a click on a GalleryPreviewAdapter2 row to its owner's clickListener with the position
 * and Record, and skips it when no listener is set or the holder has no adapter position.
 */
package app.cleanup.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Record

class ItemClickListener(val holder: GalleryPreviewAdapter2.GalleryViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val listener = holder.owner.clickListener
        if (listener != null) {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val item = holder.owner.adapter.items[position] as Record
            listener.onItemClick(view, position, item)
        }
    }
}
