/*
 * Binds feed ad cards into a list row for the MultiType adapter. The row layout is inflated once
 * per holder, and the holder looks up its title, source, date and image views when it is created.
 * On each bind, the card attaches itself to the row, is stored on the holder, and fills the text
 * and image views. Row clicks read that stored card back and pass it to the listener.
 */
package app.ads.web.factory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import app.ads.network.AppIds
import app.ads.network.CardModel
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import com.util.text.codec.bytes.ByteStringDecoder
import guard.strings.StringDecoder

class FeedAdAdapter(val listener: ItemClickListener) :
    ItemViewBinder<CardModel, FeedAdAdapter.AdViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdViewHolder {
        val cell = inflater.inflate(LayoutIds.nf__item_new_feed_ad, parent, false)
        return AdViewHolder(cell)
    }

    override fun onBindViewHolder(holder: AdViewHolder, item: CardModel) {
        // A position of -1 means the holder is not attached to an adapter position, so the whole
        // bind is skipped and the row keeps whatever it showed before.
        val pos = getPosition(holder).takeIf { it != -1 } ?: return

        item.bind(holder.itemView)

        // The click handler set up in init reads this field, so a row that has never been bound
        // ignores clicks (the item is still null).
        holder.item = item
        holder.titleView.text = item.hint
        holder.sourceView.text = ByteStringDecoder.decode(byteArrayOf(), 104)
        holder.dateView.text = StringDecoder.decode(byteArrayOf(), 172)

        val binders = item.actions
        holder.imageView.apply {
            visibility = View.VISIBLE
            // Only the first action is bound to the image; with an empty list the image is made
            // visible but nothing is bound to it.
            if (binders.isNotEmpty()) {
                binders[0].bind(this)
            }
        }
    }

    inner class AdViewHolder(view: View) : BaseViewHolder2(view) {
        val titleView: TextView = view.findViewById(AppIds.title)
        val sourceView: TextView = view.findViewById(AppIds.from)
        val dateView: TextView = view.findViewById(AppIds.date)
        val imageView: ImageView = view.findViewById(AppIds.image1)

        /**
         * The listener is attached once per holder rather than on every bind, and always uses the
         * item of the latest bind.
         */
        init {
            view.setOnClickListener {
                (item as? CardModel)?.let { listener.onItemClick(it, view) }
            }
        }
    }
}
