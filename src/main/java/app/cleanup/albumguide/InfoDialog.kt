package app.cleanup.albumguide

import androidx.fragment.app.DialogFragment
import app.gallery.ImageItem
import app.ui.base.BaseRecyclerAdapter

/** The album guide's picker dialog: a picked entry is handed on to [itemClickListener]. */
class InfoDialog : DialogFragment() {
    var itemClickListener: BaseRecyclerAdapter.OnItemClickListener<ImageItem.Cookie>? = null
}
