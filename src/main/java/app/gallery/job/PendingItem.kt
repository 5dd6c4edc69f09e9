package app.gallery.job

import app.data.model.Record

/**
 * Keeps the given Record in item, a var typed as Any.
 */
class PendingItem(item: Record) {
    var item: Any = item
}
