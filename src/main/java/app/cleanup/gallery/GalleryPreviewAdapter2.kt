/*
 * Binds each Record to a gallery preview cell: record.title is loaded with Glide into the
 * thumbnail, and an overlay is shown only for records whose content matches one value. Item clicks
 * go through the base adapter's clickListener, which onItemClick exposes.
 */
package app.cleanup.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Record
import app.gallery.R
import app.gallery.databinding.GalleryPreviewBinding
import app.ui.base.binding.BaseBindingAdapter

class GalleryPreviewAdapter2 :
    BaseBindingAdapter<Record>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return GalleryViewHolder(
            inflater.inflate(
                R.layout.cleanupx_item_gallery_preview, parent, false
            )
        )
    }

    /**
     * Holds no state of its own, so reading or writing it reads or writes the base adapter's
     * clickListener.
     */
    var onItemClick: OnItemClickListener<Record>?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    inner class GalleryViewHolder(view: View) :
        BindingViewHolder(view) {

        override fun bindData(record: Record) {
            // thumbnail(0.33f) first shows a copy at a third of the size while the full image
            // loads, and centerCrop fills the view.
            val thumbnail = com.bumptech.glide.Glide.with((binding as GalleryPreviewBinding).thumbnail)
                .load(record.title).thumbnail(0.33f).centerCrop()
                thumbnail.into((binding as GalleryPreviewBinding).thumbnail)

                // Visibility is set in both branches because holders are reused, so a recycled
                // cell never keeps an earlier record's overlay.
                if (record.content == oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 177)) {
                        (binding as GalleryPreviewBinding).overlay.visibility = View.VISIBLE
                        (binding as GalleryPreviewBinding).overlay.setOnClickListener {
                        }

                } else {
                    (binding as GalleryPreviewBinding).overlay.visibility = View.GONE
                }
            }
        }

    }
