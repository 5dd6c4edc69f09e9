/*
 * Toggles a media track's selection on tap and redraws the tapped row.
 */
package cleanup.ui.adapter

import android.view.View

import app.ui.base.binding.BaseBindingAdapter
import app.media.track.MediaTrack
import app.selection.SelectionManager

class ExpandClickListener(val holder: BaseBindingAdapter<*>.BindingViewHolder, val item: MediaTrack) : View.OnClickListener {
    override fun onClick(v: View?) {
        SelectionManager.instance.toggle(item)
        // Runs after the toggle, so the rebind reads the new selection state.
        holder.owner.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
