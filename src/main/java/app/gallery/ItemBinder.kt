package app.gallery

import app.cleanup.gallery.BucketAdapter

/** The rows of the album guide's list that [owner] fills: each album is shown as in the album picker. */
class ItemBinder(val owner: ListChangeObserver) {
    val rows = BucketAdapter()
}
