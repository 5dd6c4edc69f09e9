/*
 * Handles clicks on a media row's select box: it swaps the box drawable according to the shared
 * selected flag, toggles the item in the SelectionManager instance, then asks the adapter to
 * rebind that row.
 */
package cleanup.ui.adapter

import android.view.View
import net.qiandroiddk.rufctssonar.R.drawable as CleanupResources
import common.clean.module.databinding.CleanupItemMediaChildBinding as MediaItemBinding
import app.media.track.MediaTrack
import app.selection.SelectionManager
import kotlin.jvm.internal.Ref

class ToggleClickListener(
    val holder: MediaAdapter.MediaViewHolder,
    val selected: Ref.BooleanRef,
    val item: MediaTrack
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The flag is only read here; true shows the cleanup_box_recovery_nor drawable, false
        // shows cleanup_box_recovery_selet.
        if (selected.element) {
            val binding = holder.binding as MediaItemBinding
            binding.ivSelect
                .setBackgroundResource(CleanupResources.cleanup_box_recovery_nor)
        } else {
            val binding = holder.binding as MediaItemBinding
            binding.ivSelect
                .setBackgroundResource(CleanupResources.cleanup_box_recovery_selet)
        }
        // The toggle comes before notifyItemChanged so the rebind sees the updated selection.
        SelectionManager.Companion.instance.toggle(item)
        // 刷新UI
        holder.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
