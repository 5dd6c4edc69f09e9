/*
 * Lists records with a selection checkbox, size text, thumbnail and overlay. A tap on the whole
 * item goes to the base clickListener, and a tap on the inner container goes to itemClickListener,
 * which selectionToggler also exposes. The checkbox state is read from the ListenerRegistry
 * singleton's listeners value only during binding, so the list must be rebound when that set
 * changes.
 */
package app.cleanup.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Record
import app.task.ListenerRegistry
import app.gallery.R
import app.gallery.databinding.RecycledItemBinding
import app.nav.ext.onClickDebounced
import app.ui.base.binding.BaseBindingAdapter
import app.gallery.SizeFormatter

class RecycledItemAdapter :
    BaseBindingAdapter<Record>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return RecycledViewHolder(inflater.inflate(R.layout.cleanupx_item_recycled, parent, false))
    }

    /**
     * Takes the tapped view, the adapter position and the record at that position, just like the
     * base listener.
     */
    interface ItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    var itemClickListener: ItemClickListener<Record>? = null

    /**
     * Alias for itemClickListener, so both names read and write the same field.
     */
    var selectionToggler: ItemClickListener<Record>?
        get() = itemClickListener
        set(value) {
            itemClickListener = value
        }

    /**
     * Alias for the base adapter's clickListener.
     */
    var onItemClickListener: OnItemClickListener<Record>?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    inner class RecycledViewHolder(view: View) :
        BindingViewHolder(view) {

        init {
            // The listeners are attached once per holder, so the position is looked up at click
            // time rather than captured at bind time.
            itemView.onClickDebounced { clicked ->
                clickListener?.let {
                    val position = bindingAdapterPosition
                    // While the holder is being removed or a layout is pending the position is
                    // NO_POSITION, so the click is dropped instead of indexing items with -1.
                    if (position == RecyclerView.NO_POSITION) return@onClickDebounced
                    it.onItemClick(clicked, position, adapter.items[position] as Record)
                }
            }
            // The container has its own handler, so its taps reach itemClickListener rather than
            // the item-wide clickListener.
            val itemLayout = (binding as RecycledItemBinding).container
            itemLayout.onClickDebounced { clicked ->
                itemClickListener?.let {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@onClickDebounced
                    it.onItemClick(clicked, position, adapter.items[position] as Record)
                }
            }
        }

        /**
         * Every view is set again on each bind because holders are reused.
         */
        override fun bindData(record: Record) {
            // Checkbox reflects whether the record is in the current selection
            if (ListenerRegistry.getInstance().listeners.value?.contains(record) == true)
                (binding as RecycledItemBinding).checkbox.setBackgroundResource(R.drawable.cleanupx_checkbox_selected)
            else
                (binding as RecycledItemBinding).checkbox.setBackgroundResource(R.drawable.cleanupx_checkbox_unselected)

            // When position is null the size text is left as it was.
            record.position?.let {
                val sizeText = (binding as RecycledItemBinding).sizeText
                // The text is a helper-built prefix, then record.position formatted by
                // SizeFormatter, then a helper-built suffix.
                sizeText.text = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oo00OO(byteArrayOf(), 122, sizeText)
                    .append(SizeFormatter.format(record.position).toString())
                    .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 95))
                    .toString()
            }
            // asBitmap decodes record.title as a still bitmap, with no crop or thumbnail request.
            com.bumptech.glide.Glide.with((binding as RecycledItemBinding).thumbnail)
                .asBitmap().load(record.title).into((binding as RecycledItemBinding).thumbnail)
            // The overlay is shown only when content equals the helper's value, and hidden
            // otherwise so that reused cells stay correct.
            if (record.content == oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 114)) {
                (binding as RecycledItemBinding).overlay.visibility = View.VISIBLE
            } else {
                (binding as RecycledItemBinding).overlay.visibility = View.GONE
            }
        }
    }
}
