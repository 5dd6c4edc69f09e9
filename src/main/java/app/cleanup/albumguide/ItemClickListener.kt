/*
 * Applies a tapped cookie item: it pushes a config built from a fixed prefix plus the item's
 * value, closes the enclosing dialog, then may pass the tap on.
 */
package app.cleanup.albumguide

import android.view.View
import app.gallery.ImageItem
import app.storage.PrefsSyncHelper
import app.ui.base.BaseRecyclerAdapter

class ItemClickListener(val owner: ItemPickerScope) : BaseRecyclerAdapter.OnItemClickListener<ImageItem.Cookie> {
    override fun onItemClick(view: View, position: Int, item: ImageItem.Cookie) {
        val domain = item.value
        val prefix: String = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 246)

        PrefsSyncHelper.pushSceneConfig(prefix + domain)
        owner.`this$0`.dismiss()
        // Items with an empty domain are applied but not forwarded, and a null listener skips
        // forwarding silently.
        if (item.domain.isNotEmpty()) {
            owner.`this$0`.itemClickListener?.onItemClick(view, position, item)
        }
    }
}
