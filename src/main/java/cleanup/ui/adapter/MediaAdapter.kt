/*
 * Shows MediaTrack rows in a list and lets the user select them. The view holder's bindData draws
 * each row: a badge, a Glide thumbnail, a checkbox and the size text. The checkbox's selected look
 * comes from the shared SelectionManager. A checkbox tap flips the selection, sets the item's
 * position field and redraws the row. A tap elsewhere on the row passes the item to the optional
 * listener.
 */
package cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.util.CountdownFormatter
import app.ui.base.binding.BaseBindingAdapter
import app.media.track.MediaTrack
import net.qiandroiddk.rufctssonar.R.drawable as CleanupResources
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import common.clean.module.databinding.CleanupItemMediaChildBinding
import app.selection.SelectionManager
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter

/**
 * When listener is null, row taps do nothing.
 */
class MediaAdapter(
    var listener: ((MediaTrack) -> Unit)?
) : BaseBindingAdapter<MediaTrack>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanup_item_media_child, parent, false)
        return MediaViewHolder(view)
    }

    inner class MediaViewHolder(view: View) : BaseBindingAdapter<MediaTrack>.BindingViewHolder(view) {
        val adapter: MultiTypeAdapter get() = this@MediaAdapter.adapter


        init {
            view.setOnClickListener {
                val position = bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION while the item is being removed or re-laid
                // out, so the tap is dropped rather than read adapterItems at -1.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.invoke(adapterItems[position] as MediaTrack)
            }
        }

        override fun bindData(item: MediaTrack) {
            val media = item as MediaTrack
            val binding = this.binding as CleanupItemMediaChildBinding
            var isSelected = false

            // A position of 3 means selected, as set by the checkbox handler below, so the badge
            // matches the checkbox after a rebind.
            if (media.position == 3) {
                binding.badge.visibility = View.VISIBLE
            } else {
                binding.badge.visibility = View.GONE
            }

            Glide.with(binding.thumbnail).asBitmap().thumbnail(0.3f).load(media.source?.artist).into(binding.thumbnail)

            // isSelected is read from the shared SelectionManager, so a recycled holder never
            // keeps an earlier row's state.
            if (SelectionManager.getInstance().selectedItems.contains(media)) {
                binding.checkBox.setBackgroundResource(CleanupResources.cleanup_box_recovery_selet)
                isSelected = true
            } else {
                binding.checkBox.setBackgroundResource(CleanupResources.cleanup_box_recovery_nor)
            }

            // The listener is set again on each bind, so it always uses this bind's media and its
            // own isSelected flag.
            binding.checkBox.setOnClickListener {
                isSelected = !isSelected
                media.position = if (isSelected) 3 else 0
                SelectionManager.getInstance().toggle(media)

                binding.checkBox.setBackgroundResource(
                    if (isSelected) {
                        CleanupResources.cleanup_box_recovery_selet
                    } else {
                        CleanupResources.cleanup_box_recovery_nor
                    }
                )
                // Redraws the row, so the badge shows the new position value.
                adapter.notifyItemChanged(layoutPosition)
            }

            val sizeBytes = media.size
            val formattedSize = CountdownFormatter.formatSize(sizeBytes)
            val unit = CountdownFormatter.formatUnit(sizeBytes)
            // The size and its unit are joined with no space between them.
            binding.infoText.text = buildString {
                append(formattedSize)
                append(unit)
            }
        }

    }
}
