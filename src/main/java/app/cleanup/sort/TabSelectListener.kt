/*
 * On a tap in the sort popup, saves the tag's key as sortKey, selects items with that key and
 * deselects the rest, runs the tag's action, then refreshes and closes the popup.
 */
package app.cleanup.sort

import android.view.View
import app.ui.base.BaseRecyclerAdapter
import app.model2.Tag

class TabSelectListener(val popup: SortPopupWindow) : BaseRecyclerAdapter.OnItemClickListener<Tag> {

    override fun onItemClick(v: View, position: Int, data: Tag) {
        val tag = data
        popup.sortKey = tag.key
        for (item in popup.adapter.items as Iterable<Tag>) {
            item.selected = popup.sortKey == item.key
        }
        tag.action()
        popup.adapter.notifyDataSetChanged()
        popup.dismiss()
    }
}
