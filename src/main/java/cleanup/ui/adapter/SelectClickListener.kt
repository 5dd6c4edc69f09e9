/*
 * Toggles an ItemGroup's active flag on click, then reports the new state, the group at the
 * holder's current position and that position through clickListener2.
 */
package cleanup.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model2.ItemGroup

class SelectClickListener(val adapter: CleanupGroupAdapter.GroupViewHolder,
                          val item: ItemGroup) : View.OnClickListener {

    override fun onClick(v: View?) {
        val position = adapter.bindingAdapterPosition
        // The position is read at click time; with NO_POSITION the click is dropped before the
        // flag changes.
        if (position == RecyclerView.NO_POSITION) return
        item.active=item.active.not()
        // The reported group is looked up by position rather than taken from the captured item.
        adapter.adapter.clickListener2.invoke(item.active,adapter.adapter.adapterItems[position] as ItemGroup,position)
    }
}
