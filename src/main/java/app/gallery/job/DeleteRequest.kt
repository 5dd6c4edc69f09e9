/*
 * Holds a Record in item, a var typed as Any.
 */
package app.gallery.job

import app.data.model.Record

class DeleteRequest(item: Record) {
    var item: Any = item
}
