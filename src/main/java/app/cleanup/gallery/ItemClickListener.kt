package app.cleanup.gallery

import android.view.View
import app.data.model.Record

class ItemClickListener(val holder: GalleryPreviewAdapter2.GalleryViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val listener = holder.owner.clickListener
        if (listener != null) {
            val position = holder.layoutPosition
            val item = holder.owner.adapter.items[position] as Record
            listener.onItemClick(view, position, item)
        }
    }
}
