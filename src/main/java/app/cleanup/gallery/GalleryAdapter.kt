/*
 * Shows DownloadEntry items as thumbnail cells in a RecyclerView. onCreateViewHolder inflates each
 * cell into a ThumbViewHolder, whose init attaches one debounced click handler that reports the
 * clicked entry to the adapter's clickListener. bindData runs on every bind or rebind, loading the
 * entry's artist value through Glide and setting the overlay's visibility from its url.
 */
package app.cleanup.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gallery.LayoutResources
import app.feature.cleanup.databinding.ItemGalleryBinding
import app.media.model.DownloadEntry
import app.nav.ext.onClickDebounced
import app.ui.base.binding.BaseBindingAdapter
import com.bumptech.glide.Glide
import app.util.text.codec.strings.StringDecoder

class GalleryAdapter : BaseBindingAdapter<DownloadEntry>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutResources.cleanupx_item_gallery, group, false)
        return ThumbViewHolder(view)
    }

    inner class ThumbViewHolder(itemView: View) : BindingViewHolder(itemView) {
    init {
        itemView.onClickDebounced { v ->
            // item click listener cagir
            val position = bindingAdapterPosition
            // Holders that are being removed or are not yet laid out report NO_POSITION, and
            // returning here avoids indexing items with it.
            if (position == RecyclerView.NO_POSITION) return@onClickDebounced
            clickListener?.onItemClick(v, position,
                this@GalleryAdapter.adapter.items[position] as DownloadEntry)
        }
    }

        override fun bindData(item: DownloadEntry) {
            val fileAccessItem = item as DownloadEntry
            val binding = binding as ItemGalleryBinding

            // Glide ties the request to this view, so a rebind replaces the earlier load, and
            // thumbnail(0.33f) shows a one-third-size version first.
            Glide.with(binding.imageView)
                .asBitmap().load(fileAccessItem.artist)
                .thumbnail(0.33f)
                .centerCrop()
                .into(binding.imageView)

            // Değer eşleşirse kaplamayı göster
            if (fileAccessItem.url == StringDecoder.decodeString(byteArrayOf(), 100)) {
                binding.overlay.visibility = View.VISIBLE
            } else {
                binding.overlay.visibility = View.GONE
            }
        }
    }
}
