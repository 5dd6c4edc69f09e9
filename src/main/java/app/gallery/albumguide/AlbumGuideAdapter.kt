package app.gallery.albumguide

import app.gallery.ImageItem
import app.gallery.ItemBinder
import com.drakeet.multitype.MultiTypeAdapter

/** The album guide's list on the photo browser: the albums shown and the list adapter that shows them. */
class AlbumGuideAdapter {
    private val items = ArrayList<Any?>()
    private val adapter = MultiTypeAdapter()

    fun setBinder(binder: ItemBinder) {
        adapter.register(ImageItem::class.java, binder.rows)
    }

    fun getItems(): MutableList<Any?> = items

    fun getAdapter(): MultiTypeAdapter = adapter
}
