/*
 * Feeds each emitted list into the gallery's album guide adapter. The adapter and its ItemBinder
 * are created on the first emission and reused afterwards.
 */
package app.gallery

import androidx.lifecycle.Observer
import app.gallery.albumguide.AlbumGuideAdapter
import app.gallery.dim.GalleryActivity

/**
 * Observer for list change.
 */
class ListChangeObserver(
    val owner: GalleryActivity,
) : Observer<List<Any?>> {
    override fun onChanged(items: List<Any?>) {
        if (owner.albumGuideAdapter == null) {
            owner.albumGuideAdapter = AlbumGuideAdapter()
            owner.albumGuideAdapter!!.setBinder(ItemBinder(this))
        }

        val adapter = owner.albumGuideAdapter
        if (adapter != null) {
            // The adapter's own item list is emptied and refilled, so an empty emission leaves it
            // empty, and a full rebind is then forced.
            adapter.getItems().clear()
            adapter.getItems().addAll(items)
            adapter.getAdapter().submitList(adapter.getItems())
            adapter.getAdapter().notifyDataSetChanged()
        }
    }

}
