/*
 * Binds DownloadEntry items to preview cells in a RecyclerView, following the same flow as the
 * thumbnail adapter. PreviewViewHolder forwards debounced clicks with the entry at the current
 * adapter position. bindData loads the artist value through Glide without asBitmap, so Glide
 * chooses the drawable type itself, such as an animated GIF, then sets the overlay from the url.
 */
package app.cleanup.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gallery.LayoutResources
import app.feature.cleanup.databinding.ItemGalleryPreviewBinding
import app.media.model.DownloadEntry
import app.nav.ext.onClickDebounced
import app.ui.base.binding.BaseBindingAdapter
import com.bumptech.glide.Glide
import codec.strings.ByteStringDecoder

class GalleryPreviewAdapter : BaseBindingAdapter<DownloadEntry>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
            val view = inflater.inflate(LayoutResources.cleanupx_item_gallery_preview, group, false)
            return PreviewViewHolder(view)
        }

        inner class PreviewViewHolder(itemView: View) : BindingViewHolder(itemView) {
    init {
        itemView.onClickDebounced { v ->
            // item click listener cagir
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@onClickDebounced
            // The entry is looked up at click time, so it matches the current position rather than
            // the one at bind time, and a null clickListener drops the click.
            clickListener?.onItemClick(v, position,
                this@GalleryPreviewAdapter.adapter.items[position] as DownloadEntry)
        }
    }

            override fun bindData(item: DownloadEntry) {
                val fileAccessItem = item as DownloadEntry
                val binding = binding as ItemGalleryPreviewBinding
                Glide.with(binding.imageView)
                    .load(fileAccessItem.artist) // Görsel kaynağı
                    .thumbnail(0.33f)
                    .centerCrop()
                    .into(binding.imageView)

                // Değer eşleşirse kaplamayı göster
                if (fileAccessItem.url == ByteStringDecoder.decode(byteArrayOf(), 92)) {
                    // Both branches assign visibility because a recycled holder would otherwise
                    // keep the previous entry's overlay state.
                    binding.overlay.visibility = View.VISIBLE
                } else {
                    binding.overlay.visibility =  View.GONE
                }
            }
        }

    }
