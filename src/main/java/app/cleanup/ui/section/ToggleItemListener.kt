/*
 * Flips a tapped item's open flag, reports the new state through the owner's onExpandChanged
 * callback, then redraws the list.
 */
package app.cleanup.ui.section

import android.view.View
import app.ui.base.BaseRecyclerAdapter
import app.cleanup.ui.model.SectionItem

class ToggleItemListener(private val owner: ExpandableSectionView) : BaseRecyclerAdapter.OnItemClickListener<SectionItem> {

    override fun onItemClick(view: View, position: Int, item: SectionItem) {
        // The item is read from owner.items by position, not from the item argument, so position
        // must index owner.items.
        val open = !owner.items[position].open
        owner.items[position].open = open
        owner.onExpandChanged.invoke(open, owner.items[position])
        owner.adapter.notifyDataSetChanged()
    }

}
