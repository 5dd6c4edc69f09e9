/*
 * Shows each ImageItem as a card with a cover image, a name and a check icon, and reports taps.
 * onCreateViewHolder inflates the layout into a BucketViewHolder, whose init wires a debounced
 * click and whose bindData fills the views from the item. A tap looks up the item at the holder's
 * current adapter position and passes it to clickListener with the view and position.
 */
package app.cleanup.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.binding.BaseBindingAdapter
import app.core.android.helpers.DensityUtil
import app.nav.ext.onClickDebounced
import app.cleanup.gallery.R
import app.gallery.core.databinding.ItemBucketBinding as CleanupxItemBucketBinding
import app.gallery.ImageItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class BucketAdapter : BaseBindingAdapter<ImageItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return BucketViewHolder(
            inflater.inflate(R.layout.cleanupx_item_bucket, parent, false)
        )
    }

    inner class BucketViewHolder(itemView: View) : BaseBindingAdapter<ImageItem>.BindingViewHolder(itemView) {
        init {
            itemView.onClickDebounced {
                val position = bindingAdapterPosition
                // A holder that is being removed has no position, and indexing data with
                // NO_POSITION would fail, so the tap is dropped.
                if (position == RecyclerView.NO_POSITION) return@onClickDebounced
                clickListener?.onItemClick(
                    it,
                    position,
                    this@BucketAdapter.adapter.data[position] as ImageItem
                )
            }
        }

        override fun bindData(item: ImageItem) {
            val data = item as ImageItem

            val dimension = DensityUtil.dpToPx(8f)
            val corner = RoundedCorners(dimension)
            // The override size keeps Glide from decoding a full-size photo for a small card.
            val options = RequestOptions()
                .transform(corner)
                .override(DensityUtil.dpToPx(300f), DensityUtil.dpToPx(300f))

            val binding = binding as CleanupxItemBucketBinding

            // Without a cover image only the placeholder is shown
            if (data.path.isNullOrEmpty()) {
                binding.placeholderView.visibility = View.VISIBLE
                binding.imageLayout.visibility = View.GONE
            } else {
                binding.placeholderView.visibility = View.GONE
                binding.imageLayout.visibility = View.VISIBLE

                // Glide is tied to the image view, so a recycled holder's earlier load is
                // replaced; one placeholder serves for both loading and failure.
                Glide.with(binding.imageView)
                    .asBitmap()
                    .load(data.path)
                    .apply(options)
                    .placeholder(R.drawable.cleanup_gallery_images_placeholder)
                    .error(R.drawable.cleanup_gallery_images_placeholder)
                    .into(binding.imageView)
            }

            binding.nameText.text = data.name

            // Both branches set visibility because holders are reused; otherwise a recycled row
            // could show a stale check.
            if (data.isChecked) {
                binding.checkedIcon.visibility = View.VISIBLE
            } else {
                binding.checkedIcon.visibility = View.GONE
            }
        }

    }
}
