/*
 * Adapts two callbacks to the recycled-confirm dialog's listener: delete runs the first, and
 * confirmation runs the second.
 */
package app.gallery

import app.cleanup.albumguide.RecycledConfirmDialog

internal class ActionPair(
    private val onDelete: () -> Unit,
    private val onRefresh: () -> Unit
) : RecycledConfirmDialog.ConfirmListener {
    override fun delete() {
        onDelete()
    }

    override fun onConfirm() {
        onRefresh()
    }
}
